/*
 * Reports a successful PIN match through the static listener on PinDialogFragment, then closes the
 * dialog.
 */
package app.ui;

public final class MatchCallbackRunnable implements Runnable {
    // Selects which caller posted this runnable; both behave the same.
    public final int kind;
    public final PinDialogFragment owner;

    public MatchCallbackRunnable(PinDialogFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                PinDialogFragment.onPinEnteredListener.invoke("match");
                // dismissAllowingStateLoss still dismisses after the host state has been saved,
                // where a plain dismiss would throw.
                owner.dismissAllowingStateLoss();
                return;
            default:
                PinDialogFragment.onPinEnteredListener.invoke("match");
                owner.dismissAllowingStateLoss();
                return;
        }
    }
}
