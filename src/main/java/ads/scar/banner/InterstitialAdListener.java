/*
 * Bundles the interstitial handler and its FullScreenAdWrapper with two callback objects built
 * around this listener. One is adListener, which FullScreenAdWrapper passes to
 * InterstitialAd.load. The other is a FullScreenCallback kept in contentListener.
 */
package ads.scar.banner;

import com.unity3d.scar.adapter.v2000.scarads.ScarAdListener;
import adcallbacks.FullScreenCallback;
import adcallbacks.InterstitialLoadCallback;

import com.unity3d.services.ads.gmascar.handlers.ScarInterstitialAdHandler;

public final class InterstitialAdListener extends ScarAdListener {
    public final ScarInterstitialAdHandler interstitialHandler;
    public final FullScreenAdWrapper fullScreenAd;
    public final InterstitialLoadCallback adListener = new InterstitialLoadCallback(this, 2);
    public final FullScreenCallback contentListener = new FullScreenCallback(this, 4);

    public InterstitialAdListener(ScarInterstitialAdHandler interstitialHandler, FullScreenAdWrapper fullScreenAd) {
        super(2);
        this.interstitialHandler = interstitialHandler;
        this.fullScreenAd = fullScreenAd;
    }
}
