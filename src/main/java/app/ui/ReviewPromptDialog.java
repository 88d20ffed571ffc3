/*
 * Second step of a review request. Confirming the first question opens a dialog asking the user to
 * review on the store, and ConfirmDialogListener kind 1 passes that dialog's answers to the stored
 * listener. Cancelling the first question does nothing.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.slomo.lapse.R;

public final class ReviewPromptDialog implements ConfirmationListener {
    public final Context context;
    public final ConfirmationListener listener;

    public ReviewPromptDialog(Context context2, ReviewListener listener2) {
        this.context = context2;
        this.listener = listener2;
    }

    @Override
    public final void onConfirmed() {
        ConfirmDialogListener dialogListener = new ConfirmDialogListener(listener, 1);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.review_on_store);
        builder.setPositiveButton(R.string.yes, dialogListener);
        builder.setNegativeButton(R.string.no, dialogListener);
        AlertDialog dialog = builder.create();
        // The dialog buttons exist only after show, so their text colors are set afterwards;
        // getButton called before show returns null.
        dialog.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.black));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    @Override
    public final void onCancelled() {
    }
}
