// Stand-in for AppLovin MAX's MaxAppOpenAd: no network, so a load never fills and reports nothing; never ready.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.Log;

import com.applovin.mediation.MaxAdListener;

public class MaxAppOpenAd {
    private final String adUnitId;
    private MaxAdListener listener;

    public MaxAppOpenAd(String adUnitId, Context context) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdListener listener) {
        this.listener = listener;
    }

    /** The request gets no fill and no callback. */
    public void loadAd() {
        Log.d("AppLovinSdk", "app-open ad " + adUnitId + ": load requested, no fill");
    }

    public boolean isReady() {
        return false;
    }

    /** Shows nothing unless ready (it never is). */
    public void showAd() {
        showAd(null);
    }

    public void showAd(String placement) {
        if (!isReady()) {
            Log.d("AppLovinSdk", "app-open ad " + adUnitId + " not ready; nothing shown");
        }
    }
}
