// Stand-in for Unity Ads' ScarRewardedAdHandler: rewarded events for the Unity side (logged here).
package com.unity3d.services.ads.gmascar.handlers;

import android.util.Log;

public class ScarRewardedAdHandler {
    public void onAdLoaded() {
        Log.d("ScarAdapter", "rewarded loaded");
    }

    public void onUserEarnedReward() {
        Log.d("ScarAdapter", "reward earned");
    }
}
