package app.ui;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.slomo.lapse.R;

public abstract class Dialogs {
    public static boolean enabled = true;

    /**
     * Shows a dialog with the message in question and a Yes and No button for confirmation.
     *
     * @param messageId Id of the message of the confirmation dialog
     * @param onConfirmationListener Interface with callback methods for the user decision
     * @param context Context from which this method was called
     */
    public static void showConfirmDialog(int messageId, ConfirmationListener onConfirmationListener, Context context) {
        // The same listener handles both buttons: positive calls onConfirmed, negative calls
        // onCancelled.
        ConfirmDialogListener dialogOnClickListener = new ConfirmDialogListener(onConfirmationListener, 0);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(messageId);
        builder.setPositiveButton(R.string.yes, dialogOnClickListener);
        builder.setNegativeButton(R.string.no, dialogOnClickListener);
        AlertDialog dialog = builder.create();
        dialog.show();
        // Buttons exist only after show(), so this must stay after it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(context, R.color.black));
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(context, R.color.black));
    }

    public static void showAlert(Context con, String msg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(con);
        builder.setTitle("Alert");
        // A period is always appended, so callers pass the message without one.
        builder.setMessage(msg + ".");
        builder.setPositiveButton("OK", (dialog, which) -> dialog.dismiss());
        AlertDialog alertDialog = builder.create();
        // Back and outside taps do not close the dialog; only OK does.
        alertDialog.setCancelable(false);
        alertDialog.show();

        alertDialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setTextColor(ContextCompat.getColor(con, R.color.black));
    }
}
