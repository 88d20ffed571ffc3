/*
 * Adapts a two-button alert dialog to a ConfirmationListener: whatever the kind, the negative
 * button reports a cancel and the positive button a confirm.
 */
package app.ui;

import android.content.DialogInterface;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener {
    // Selects which dialog this listener serves; both behave the same.
    public final int kind;
    public final ConfirmationListener confirmationListener;

    public ConfirmDialogListener(ConfirmationListener confirmationListener, int kind) {
        this.kind = kind;
        this.confirmationListener = confirmationListener;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // Any other button, such as a neutral one, gets no callback.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    confirmationListener.onCancelled();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    confirmationListener.onConfirmed();
                }
                return;
            // Dialogs.showConfirmDialog passes kind 0 and ReviewPromptDialog passes kind 1, and
            // the two branches behave identically.
            default:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    confirmationListener.onCancelled();
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    confirmationListener.onConfirmed();
                }
                return;
        }
    }
}
