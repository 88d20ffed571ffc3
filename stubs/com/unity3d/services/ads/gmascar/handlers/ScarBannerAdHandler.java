// Stand-in for Unity Ads' ScarBannerAdHandler: banner events for the Unity side (logged here).
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

import com.unity3d.scar.adapter.common.IScarBannerAdListenerWrapper;

public class ScarBannerAdHandler implements IScarBannerAdListenerWrapper {
    @Override
    public void onAdLoaded() {
        Log.d("ScarAdapter", "banner loaded");
    }
}
