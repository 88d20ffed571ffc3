// Stand-in for the ShowCaseView guide-view library's GuideListener: told when a hint is dismissed.
package smartdevelop.ir.eram.showcaseviewlib.listener;

/** Called once when a spotlight hint is dismissed. */
public interface GuideListener {
    void onDismiss();
}
