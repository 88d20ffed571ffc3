package app.ui;

import android.app.Activity;

import com.slomo.lapse.R;

/**
 * Asks for a review in two steps: "do you enjoy the app?" and, on yes, "rate it on the store?"
 * (ReviewPromptDialog). The store answer goes to ReviewListener.
 */
public final class PromptManager {

    public final void showPrompt(Activity activity) {
        Dialogs.showConfirmDialog(R.string.enjoy_app, new ReviewPromptDialog(activity, new ReviewListener(activity)), activity);
    }
}
