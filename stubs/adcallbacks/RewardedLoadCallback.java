// Stand-in for Unity Ads SCAR's rewarded load callback (an R8-merged class): keeps the loaded ad.
package adcallbacks;

import ads.scar.banner.RewardedAdListener;

import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

public final class RewardedLoadCallback extends RewardedAdLoadCallback {
    public final RewardedAdListener listener;
    public final int kind;

    public RewardedLoadCallback(RewardedAdListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(RewardedAd ad) {
        listener.fullScreenAd.loadedAd = ad;
        listener.rewardedHandler.onAdLoaded();
    }
}
