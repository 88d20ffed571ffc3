/*
 * Wraps one interstitial or rewarded full-screen ad from the Google Mobile Ads SDK. The
 * constructor that runs sets adType and stores the matching listener in the inherited
 * listenerWrapper. loadAd and show cast that listener back by adType, so the two must stay paired.
 * loadAd hands the listener's load callback to InterstitialAd.load or RewardedAd.load. show
 * presents the object in the inherited loadedAd, or reports AdNotLoadedError when there is none.
 */
package ads.scar.banner;

import android.app.Activity;
import android.content.Context;

import com.unity3d.scar.adapter.v2000.scarads.ScarAdBase;

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;
import com.unity3d.scar.adapter.common.scarads.IScarFullScreenAd;

import com.unity3d.scar.adapter.v2000.requests.AdRequestFactory;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;
import com.unity3d.services.ads.gmascar.handlers.ScarRewardedAdHandler;

public final class FullScreenAdWrapper extends ScarAdBase implements IScarFullScreenAd {
    /* 0 = interstitial, 1 = rewarded */
    public final int adType;

    public FullScreenAdWrapper(Context context, AdRequestFactory contextProvider, ScarAdMetadata interstitialAd, com.unity3d.scar.adapter.common.IAdsErrorHandler config, ScarInterstitialAdHandler adHandler) {
        super(context, interstitialAd, contextProvider, config, 1);
        this.adType = 0;
        listenerWrapper = new InterstitialAdListener(adHandler, this);
    }

    public FullScreenAdWrapper(Context context, AdRequestFactory contextProvider, ScarAdMetadata rewardedAd, com.unity3d.scar.adapter.common.IAdsErrorHandler config, ScarRewardedAdHandler adHandler) {
        super(context, rewardedAd, contextProvider, config, 1);
        this.adType = 1;
        listenerWrapper = new RewardedAdListener(adHandler, this);
    }

    @Override
    public final void show(Activity activity) {
        // Only 0 selects the interstitial path. Every other adType, including the 1 set by the
        // rewarded constructor, takes the rewarded branch.
        switch (this.adType) {
            case 0:
                Object interstitialAd = loadedAd;
                // With no loaded ad object, nothing is presented. Instead the error handler
                // receives AdNotLoadedError built from this ad's metadata.
                if (interstitialAd != null) {
                    ((InterstitialAd) interstitialAd).show(activity);
                } else {
                    errorHandler.handleError(com.unity3d.scar.adapter.common.GMAAdsError.AdNotLoadedError(adMetadata));
                }
                break;
            default:
                Object rewardedAd = loadedAd;
                // The rewarded show also passes the listener's rewardListener, so reward events
                // reach the same RewardedAdListener that got the load callback.
                if (rewardedAd != null) {
                    ((RewardedAd) rewardedAd).show(activity, ((RewardedAdListener) listenerWrapper).rewardListener);
                } else {
                    errorHandler.handleError(com.unity3d.scar.adapter.common.GMAAdsError.AdNotLoadedError(adMetadata));
                }
                break;
        }
    }

    @Override
    public final void loadAd(AdRequest request) {
        switch (this.adType) {
            case 0:
                // Each load passes the load callback of the listener built in the constructor, so
                // the load result arrives on that listener.
                InterstitialAd.load(context, adMetadata.adUnitId, request, ((InterstitialAdListener) listenerWrapper).adListener);
                break;
            default:
                RewardedAd.load(context, adMetadata.adUnitId, request, ((RewardedAdListener) listenerWrapper).adListener);
                break;
        }
    }
}
