// Stand-in for Google Mobile Ads' InterstitialAd: a load never fills and reports nothing, so no instance exists.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        Log.d("Ads", "interstitial " + adUnitId + ": load requested, no fill");
    }

    public abstract void show(Activity activity);
}
