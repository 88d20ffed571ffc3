// Stand-in for Unity Ads' ScarInterstitialAdHandler: interstitial events for the Unity side (logged here).
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class ScarInterstitialAdHandler {
    public void onAdLoaded() {
        Log.d("ScarAdapter", "interstitial loaded");
    }
}
