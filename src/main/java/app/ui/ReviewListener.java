package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import preferences.AppPreferences;

/**
 * Answer to "rate the app on the store?". Either answer is remembered, so the prompt is not
 * asked again; yes opens this app's store page (the web page when no store app is present).
 */
public final class ReviewListener implements ConfirmationListener {
    /** "0" until the user has answered the store question. */
    public static final String KEY_ANSWERED = "isReviewAnswered";

    public final Context context;

    public ReviewListener(Context context) {
        this.context = context;
    }

    @Override
    public final void onConfirmed() {
        AppPreferences.putString(KEY_ANSWERED, "1");
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public final void onCancelled() {
        AppPreferences.putString(KEY_ANSWERED, "1");
    }

    /** Whether the store question is still unanswered. */
    public static boolean isUnanswered() {
        return Integer.parseInt(AppPreferences.getString(KEY_ANSWERED)) == 0;
    }
}
