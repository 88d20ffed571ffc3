/*
 * Holds the banner handler and the BannerAdWrapper it serves. It also owns one AdEventCallback
 * built around this listener, which the wrapper attaches to its AdView before each load.
 */
package ads.scar.banner;

import adcallbacks.AdEventCallback;
import com.unity3d.scar.adapter.v2000.scarads.ScarAdListener;

import com.unity3d.scar.adapter.common.IScarBannerAdListenerWrapper;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

public final class BannerAdListener extends ScarAdListener {
    public final IScarBannerAdListenerWrapper scarBannerHandler;
    public final BannerAdWrapper bannerAd;
    public final AdEventCallback adListener = new AdEventCallback(this, 2);

    public BannerAdListener(ScarBannerAdHandler scarBannerHandler, BannerAdWrapper bannerAd) {
        super(2);
        this.scarBannerHandler = scarBannerHandler;
        this.bannerAd = bannerAd;
    }
}
