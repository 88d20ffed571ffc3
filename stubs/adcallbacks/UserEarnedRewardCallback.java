// Stand-in for Unity Ads SCAR's reward listener (an R8-merged class): a reward goes to the Unity rewarded handler.
package adcallbacks;

import ads.scar.banner.RewardedAdListener;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class UserEarnedRewardCallback implements OnUserEarnedRewardListener {
    public final RewardedAdListener listener;
    public final int kind;

    public UserEarnedRewardCallback(RewardedAdListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onUserEarnedReward(RewardItem reward) {
        listener.rewardedHandler.onUserEarnedReward();
    }
}
