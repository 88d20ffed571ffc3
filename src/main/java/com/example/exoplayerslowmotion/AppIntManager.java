/*
 * Shows AppLovin MAX interstitial ads and reports each ad lifecycle event to Firebase Analytics
 * under the event name InterstitialAds. The caller assigns the public interstitialAd field, and
 * showInterstitial displays it only when the ExoPlayer.showAds flag is set and an ad is ready. The
 * listener callbacks drive reloading: a hidden ad or a failed display triggers an immediate
 * loadAd. A failed load schedules a delayed retry whose wait grows with retryAttempt, and a
 * successful load resets that counter. Paid revenue is logged separately as an ad_impression
 * event.
 */
package com.example.exoplayerslowmotion;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleObserver;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.concurrent.TimeUnit;

import analytics.AnalyticsProvider;

public final class AppIntManager implements LifecycleObserver, MaxAdListener, MaxAdRevenueListener {

    public MaxInterstitialAd interstitialAd;
    /**
     * Counts consecutive load failures since the last successful load. It is a double so it feeds
     * Math.min and Math.pow without conversion.
     */
    public double retryAttempt;
    public Context context;

    /**
     * A null context is ignored, which leaves the field null.
     */
    public AppIntManager(Context context) {
        if (context != null) {
            this.context = context;
        }
    }

    /**
     * Every method here that calls isReady, showAd or loadAd dereferences interstitialAd, so the
     * caller must assign that field before ads are used.
     */
    public final void showInterstitial(AppCompatActivity appCompatActivity) {
        if (!ExoPlayer.showAds) {
            return;
        }
        // When no ad is loaded this call does nothing and requests no load. Ads are only fetched
        // again through the listener callbacks.
        if (interstitialAd.isReady()) {
            interstitialAd.showAd("Interstitials", appCompatActivity);
        }
    }


    /**
     * onAdClicked and onAdDisplayed only log the event. Each sends the ad unit, network, placement
     * and request latency under a status key.
     */
    @Override // com.applovin.mediation.MaxAdListener
    public final void onAdClicked(MaxAd maxAd) {
        Log.e("LifeCycle", "onAdClicked");
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("status", "onAdClicked");
        String adUnitId = maxAd.getAdUnitId();
        bundle.putString("adUnitId", adUnitId);
        String networkName = maxAd.getNetworkName();
        bundle.putString("networkName", networkName);
        String placement = maxAd.getPlacement();
        bundle.putString("placement", placement);
        bundle.putLong("requestLatencyMillis", maxAd.getRequestLatencyMillis());
        analytics.logEvent("InterstitialAds", bundle);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
        Log.e("LifeCycle", "onAdDisplayFailed");
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("status", "onAdDisplayFailed");
        String adUnitId = maxAd.getAdUnitId();
        bundle.putString("adUnitId", adUnitId);
        String networkName = maxAd.getNetworkName();
        bundle.putString("networkName", networkName);
        String placement = maxAd.getPlacement();
        bundle.putString("placement", placement);
        bundle.putLong("requestLatencyMillis", maxAd.getRequestLatencyMillis());
        analytics.logEvent("InterstitialAds", bundle);
        // Reloading right after a failed display means a later showInterstitial call has a fresh
        // ad to try.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdDisplayed(MaxAd maxAd) {
        Log.e("LifeCycle", "onAdDisplayed");
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("status", "onAdDisplayed");
        String adUnitId = maxAd.getAdUnitId();
        bundle.putString("adUnitId", adUnitId);
        String networkName = maxAd.getNetworkName();
        bundle.putString("networkName", networkName);
        String placement = maxAd.getPlacement();
        bundle.putString("placement", placement);
        bundle.putLong("requestLatencyMillis", maxAd.getRequestLatencyMillis());
        analytics.logEvent("InterstitialAds", bundle);
    }

    @Override
    public final void onAdHidden(MaxAd maxAd) {
        Log.e("LifeCycle", "onAdHidden");
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("status", "onAdHidden");
        String adUnitId = maxAd.getAdUnitId();
        bundle.putString("adUnitId", adUnitId);
        String networkName = maxAd.getNetworkName();
        bundle.putString("networkName", networkName);
        String placement = maxAd.getPlacement();
        bundle.putString("placement", placement);
        bundle.putLong("requestLatencyMillis", maxAd.getRequestLatencyMillis());
        analytics.logEvent("InterstitialAds", bundle);
        // Once the shown ad closes it cannot be shown again, so loading here prepares the next
        // one.
        interstitialAd.loadAd();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError maxError) {
        // The failure callback has no MaxAd, so the bundle carries the error message, code and
        // mediated network code as strings, with the ad unit id stored under detail.
        Log.e("LifeCycle", "onAdLoadFailed" + maxError.getMessage());
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("status", "onAdLoadFailed");
        String message = maxError.getMessage();
        bundle.putString("message", message);
        String codeValue = String.valueOf(maxError.getCode());
        bundle.putString("code", codeValue);
        String networkErrorCodeValue = String.valueOf(maxError.getMediatedNetworkErrorCode());
        bundle.putString("mediatedNetworkErrorCode", networkErrorCodeValue);
        bundle.putString("detail", adUnitId);
        analytics.logEvent("InterstitialAds", bundle);
        // The counter is incremented before the delay is computed, so the first failure already
        // waits 2^1 seconds rather than 2^0.
        retryAttempt += 1.0d;

        // Retry with exponential backoff, capped at 2^6 seconds
        long millis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0d, Math.min(6.0d, retryAttempt)));
        // For example, retryAttempt 1 gives 2000 ms and 3 gives 8000 ms. Any value of 6 or more
        // gives 64000 ms. The no-argument Handler posts to the calling thread's Looper, so this
        // callback must run on a thread that has one.
        new Handler().postDelayed(() -> interstitialAd.loadAd(), millis);
    }

    @Override
    public final void onAdLoaded(MaxAd maxAd) {
        Log.e("LifeCycle", "onAdLoaded");
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("status", "onAdLoaded");
        String adUnitId = maxAd.getAdUnitId();
        bundle.putString("adUnitId", adUnitId);
        String networkName = maxAd.getNetworkName();
        bundle.putString("networkName", networkName);
        bundle.putLong("requestLatencyMillis", maxAd.getRequestLatencyMillis());
        analytics.logEvent("InterstitialAds", bundle);
        // Resetting here makes the next run of failures start again from the 2-second delay.
        this.retryAttempt = 0.0d;
    }

    /**
     * Logs the revenue as an ad_impression event with a numeric value and the currency fixed as
     * USD. The format label and network name are sent as ad_format and ad_source, apart from the
     * InterstitialAds lifecycle events.
     */
    @Override
    public final void onAdRevenuePaid(MaxAd maxAd) {
        Log.e("LifeCycle", "onAdRevenuePaid");
        FirebaseAnalytics analytics = AnalyticsProvider.getAnalytics();
        Bundle bundle = new Bundle();
        bundle.putString("ad_platform", "appLovin");
        String adUnitId = maxAd.getAdUnitId();
        bundle.putString("ad_unit_name", adUnitId);
        String label = maxAd.getFormat().getLabel();
        bundle.putString("ad_format", label);
        String networkName = maxAd.getNetworkName();
        bundle.putString("ad_source", networkName);
        bundle.putDouble("value", maxAd.getRevenue());
        bundle.putString("currency", "USD");
        analytics.logEvent("ad_impression", bundle);
    }
}
