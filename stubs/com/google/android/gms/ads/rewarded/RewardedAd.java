// Stand-in for Google Mobile Ads' RewardedAd: a load never fills and reports nothing, so no instance exists.
package com.google.android.gms.ads.rewarded;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.OnUserEarnedRewardListener;

public abstract class RewardedAd {
    public static void load(Context context, String adUnitId, AdRequest request, RewardedAdLoadCallback callback) {
        Log.d("Ads", "rewarded " + adUnitId + ": load requested, no fill");
    }

    public abstract void show(Activity activity, OnUserEarnedRewardListener listener);
}
