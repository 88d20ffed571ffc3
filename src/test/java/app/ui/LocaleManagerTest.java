/*
 * Checks the language that a BaseActivity subclass applies when it is created, with
 * RecordedVideoListActivity as the subject. A stored language_key in the default shared
 * preferences wins over the device qualifier; creating the activity also changes the JVM default
 * Locale, so saveLocale and restoreLocale keep that change out of other tests.
 */
package app.ui;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.example.exoplayerslowmotion.RecordedVideoListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** Every BaseActivity loads its resources in the stored language (English when none is stored). */
@RunWith(RobolectricTestRunner.class)
public class LocaleManagerTest {
    private Locale defaultLocale;

    @Before
    public void saveLocale() {
        defaultLocale = Locale.getDefault();
    }

    @After
    public void restoreLocale() {
        Locale.setDefault(defaultLocale);
    }

    private static String language(Activity activity) {
        return activity.getResources().getConfiguration().getLocales().get(0).getLanguage();
    }

    @Test
    public void baseActivityAppliesTheStoredLanguageOrEnglish() {
        // The device is set to German, yet with nothing stored the activity still resolves to
        // English.
        RuntimeEnvironment.setQualifiers("de");
        assertEquals("en", language(Robolectric.buildActivity(RecordedVideoListActivity.class).setup().get()));

        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("language_key", "fr").commit();
        assertEquals("fr", language(Robolectric.buildActivity(RecordedVideoListActivity.class).setup().get()));
        // Applying the stored language also sets the process-wide default locale.
        assertEquals("fr", Locale.getDefault().getLanguage());
    }
}
