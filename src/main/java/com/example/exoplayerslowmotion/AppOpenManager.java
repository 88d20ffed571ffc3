package com.example.exoplayerslowmotion;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxAppOpenAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import analytics.AnalyticsProvider;

/**
 * Listener of the app-open ad that SharedCallback.onSdkInitialized creates and loads into appOpenAd. Each
 * callback is logged to analytics under "AppOpenAds"; a hidden or failed ad is replaced by a new
 * load. A failed load is only logged, so no retry loop runs without a network.
 */
public final class AppOpenManager implements MaxAdListener {
    public MaxAppOpenAd appOpenAd;
    public final Context context;

    public AppOpenManager(Context context) {
        this.context = context;
    }

    /** Shows the app-open ad when ads are on, the SDK has started and an ad has loaded. */
    public final boolean showAdIfReady() {
        if (!ExoPlayer.showAds || !ExoPlayer.sdkInitialized || appOpenAd == null || !appOpenAd.isReady()) {
            Log.i("AppOpenAds", "no app-open ad ready");
            return false;
        }
        appOpenAd.showAd();
        return true;
    }

    private void log(String status, MaxAd maxAd) {
        Log.i("AppOpenAds", status);
        Bundle bundle = new Bundle();
        bundle.putString("status", status);
        if (maxAd != null) {
            bundle.putString("adUnitId", maxAd.getAdUnitId());
            bundle.putString("networkName", maxAd.getNetworkName());
            bundle.putLong("requestLatencyMillis", maxAd.getRequestLatencyMillis());
        }
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
        analytics.logEvent("AppOpenAds", bundle);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        log("onAdLoaded", maxAd);
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        Log.i("AppOpenAds", "onAdLoadFailed " + maxError.getMessage());
        Bundle bundle = new Bundle();
        bundle.putString("status", "onAdLoadFailed");
        bundle.putString("message", maxError.getMessage());
        bundle.putString("code", String.valueOf(maxError.getCode()));
        bundle.putString("detail", adUnitId);
        AnalyticsProvider.getAnalytics().logEvent("AppOpenAds", bundle);
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        log("onAdDisplayed", maxAd);
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        log("onAdHidden", maxAd);
        // A shown ad is used up; the next one is requested right away.
        appOpenAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd maxAd) {
        log("onAdClicked", maxAd);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        log("onAdDisplayFailed", maxAd);
        appOpenAd.loadAd();
    }
}
