package common;

import com.example.exoplayerslowmotion.AppIntManager;
import com.example.exoplayerslowmotion.ExoPlayer;

import app.graphics.TypedProvider;
import app.ui.LocaleManager;

/** The app's locator under a second name: it hands on to TypedProvider and the application's managers. */
public final class Instances {
    private Instances() {
    }

    /** The one interstitial manager, the same object as ExoPlayer.appManager. */
    public static AppIntManager getAppIntManager() {
        return ExoPlayer.appManager;
    }

    public static LocaleManager getLocaleManager() {
        return TypedProvider.getLocaleManager();
    }
}
