package app.graphics;

import android.content.Context;

import app.ui.LocaleManager;
import app.ui.PromptManager;
import preferences.AppPreferences;

/**
 * The app's locator. The application (ExoPlayer.onCreate) hands in its context first, since
 * BaseActivity asks for the locale manager before any activity's onCreate.
 */
public final class TypedProvider {
    private static Context appContext;
    private static LocaleManager localeManager;
    private static PromptManager promptManager;

    private TypedProvider() {
    }

    public static synchronized void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // A new application gets managers over its own preferences.
        localeManager = null;
        AppPreferences.init(appContext);
    }

    public static synchronized Context getContext() {
        if (appContext == null) {
            throw new IllegalStateException("TypedProvider.init was not called by the application");
        }
        return appContext;
    }

    public static AppPreferences getPreferences(Context context) {
        return AppPreferences.init(context);
    }

    /** The same preferences, under the name the editor reads them by. */
    public static common.AppPreferences getAppPreference(Context context) {
        AppPreferences.init(context);
        return common.AppPreferences.INSTANCE;
    }

    public static synchronized LocaleManager getLocaleManager() {
        if (localeManager == null) {
            localeManager = new LocaleManager(getContext());
        }
        return localeManager;
    }

    public static synchronized PromptManager getPromptManager() {
        if (promptManager == null) {
            promptManager = new PromptManager();
        }
        return promptManager;
    }
}
