/*
 * Applies the language stored under language_key in the default shared preferences. localize reads
 * that value, falling back to en, and setLocale builds a context configured for that locale.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.Log;

import java.util.Locale;

public final class LocaleManager {
    public final SharedPreferences prefs;

    public LocaleManager(Context context) {
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public static Context setLocale(Context context, String lang) {
        Locale locale = new Locale(lang);
        // This also changes the process-wide default locale, so later Locale.getDefault calls see
        // it even if the returned context is discarded.
        Locale.setDefault(locale);
        Resources res = context.getResources();
        Configuration config = new Configuration(res.getConfiguration());
        config.setLocale(locale);
        return context.createConfigurationContext(config);
    }

    public final Context localize(Context context) {
        String languageToLoad = this.prefs.getString("language_key", "en");
        return setLocale(context, languageToLoad);
    }

    public final void resetToEnglish(Context context) {
        Log.e("LocaleManager", "en" + "found");
        // commit writes synchronously, so the next localize call already reads en.
        this.prefs.edit().putString("language_key", "en").commit();
        setLocale(context, "en");
    }
}
