/*
 * Bundles the rewarded handler and its FullScreenAdWrapper with three callback objects built
 * around this listener. FullScreenAdWrapper passes adListener to RewardedAd.load and
 * rewardListener to RewardedAd.show. contentListener holds a FullScreenCallback.
 */
package ads.scar.banner;

import com.unity3d.scar.adapter.v2000.scarads.ScarAdListener;
import adcallbacks.FullScreenCallback;
import adcallbacks.RewardedLoadCallback;

import adcallbacks.UserEarnedRewardCallback;

import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class RewardedAdListener extends ScarAdListener {
    public final UserEarnedRewardCallback rewardListener = new UserEarnedRewardCallback(this, 24);
    public final ScarRewardedAdHandler rewardedHandler;
    public final FullScreenAdWrapper fullScreenAd;
    public final RewardedLoadCallback adListener = new RewardedLoadCallback(this, 2);
    public final FullScreenCallback contentListener = new FullScreenCallback(this, 5);

    public RewardedAdListener(ScarRewardedAdHandler rewardedHandler, FullScreenAdWrapper fullScreenAd) {
        super(2);
        this.rewardedHandler = rewardedHandler;
        this.fullScreenAd = fullScreenAd;
    }
}
