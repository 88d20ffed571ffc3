// Stand-in for AppLovin MAX's MaxInterstitialAd: no network, so a load never fills and reports nothing; never ready.
package com.applovin.mediation.ads;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;

public class MaxInterstitialAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxInterstitialAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** The request gets no fill and no callback (a failure report would start an endless retry). */
    public void loadAd() {
        Log.d("AppLovinSdk", "interstitial " + adUnitId + ": load requested, no fill");
    }

    public boolean isReady() {
        return false;
    }

    /** Shows nothing unless ready (it never is). */
    public void showAd(String placement, Activity activity) {
        if (!isReady()) {
            Log.d("AppLovinSdk", "interstitial " + adUnitId + " not ready; nothing shown");
        }
    }
}
