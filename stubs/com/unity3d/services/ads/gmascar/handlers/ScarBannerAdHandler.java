// Stand-in for Unity Ads' ScarBannerAdHandler: banner events for the Unity side (logged here).
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

import com.unity3d.scar.adapter.common.f_2;

public class ScarBannerAdHandler implements f_2 {
    @Override
    public void onAdLoaded() {
        Log.d("ScarAdapter", "banner loaded");
    }
}
