// Stand-in for Unity Ads SCAR's banner AdListener (an R8-merged class): banner events go to the Unity banner handler.
package adcallbacks;

import ads.scar.banner.BannerAdListener;

import com.google.android.gms.ads.AdListener;

public final class AdEventCallback extends AdListener {
    public final BannerAdListener listener;
    public final int kind;

    public AdEventCallback(BannerAdListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void onAdLoaded() {
        listener.scarBannerHandler.onAdLoaded();
    }
}
