package com.example.exoplayerslowmotion;

import android.app.Application;

import androidx.core.view.inputmethod.SharedCallback;

import com.applovin.sdk.AppLovinSdk;

import app.graphics.TypedProvider;

/**
 * The application. It builds the two ad managers, hands its context to the app's locator (which
 * every activity needs before its own onCreate) and starts the ad SDK, whose callback
 * (SharedCallback.onSdkInitialized) loads the app-open and interstitial ads.
 */
public final class ExoPlayer extends Application {
    /** Global ad switch; AppIntManager shows nothing while it is false. */
    public static boolean showAds = true;
    /** Set by SharedCallback.onSdkInitialized once the ad SDK has started. */
    public static boolean sdkInitialized;
    public static AppOpenManager appOpenManager;
    public static AppIntManager appManager;

    @Override
    public void onCreate() {
        super.onCreate();
        sdkInitialized = false;
        TypedProvider.init(this);
        // Both managers must exist before the SDK calls back.
        appOpenManager = new AppOpenManager(this);
        appManager = new AppIntManager(this);
        AppLovinSdk.getInstance(this).initializeSdk(new SharedCallback(this, 0));
    }
}
