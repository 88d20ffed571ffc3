// Stand-in for Unity Ads SCAR's interstitial load callback (an R8-merged class): keeps the loaded ad.
package adcallbacks;

import ads.scar.banner.InterstitialAdListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    public final InterstitialAdListener listener;
    public final int kind;

    public InterstitialLoadCallback(InterstitialAdListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded(InterstitialAd ad) {
        listener.fullScreenAd.loadedAd = ad;
        listener.interstitialHandler.onAdLoaded();
    }
}
