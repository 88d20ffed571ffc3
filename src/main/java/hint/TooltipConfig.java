package hint;

import smartdevelop.ir.eram.showcaseviewlib.listener.GuideListener;

/**
 * Listener of the last hint of the camera screen's first-run chain (the recorded-videos button).
 * kind records which route led there: 0 straight from the record hint, 1 through the FPS hint.
 * Dismissing the last hint ends the chain, so nothing follows.
 */
public final class TooltipConfig implements GuideListener {
    public final int kind;

    public TooltipConfig(int kind) {
        this.kind = kind;
    }

    @Override
    public void onDismiss() {
        // End of the chain: no further hint is shown.
    }
}
