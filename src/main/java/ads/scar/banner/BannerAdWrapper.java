package ads.scar.banner;

import android.content.Context;
import android.widget.RelativeLayout;

import com.unity3d.scar.adapter.v2000.scarads.ScarAdBase;

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

import com.unity3d.scar.adapter.v2000.requests.AdRequestFactory;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.unity3d.services.ads.gmascar.handlers.ScarBannerAdHandler;

/**
 * Wraps a banner AdView placed into a caller-supplied container. Width and height are fixed at
 * construction and used for every load.
 */
public final class BannerAdWrapper extends ScarAdBase {
    public final AdView adView;
    public final int adWidth;
    public final int adHeight;
    public final RelativeLayout container;

    public BannerAdWrapper(Context context, RelativeLayout container, AdRequestFactory contextProvider, ScarAdMetadata bannerAd, int adWidth, int adHeight, com.unity3d.scar.adapter.common.IAdsErrorHandler config, ScarBannerAdHandler adHandler) {
        super(context, bannerAd, contextProvider, config, 1);
        this.container = container;
        this.adWidth = adWidth;
        this.adHeight = adHeight;
        adView = new AdView(context);
        listenerWrapper = new BannerAdListener(adHandler, this);
    }

    @Override
    public final void loadAd(AdRequest request) {
        // Without a container, nothing is attached or requested, so the call does nothing.
        if (container != null && adView != null) {
            // The Google Mobile Ads SDK needs the ad size and unit id set before loadAd, and only
            // once, so a reload keeps the attached view as it is. The listener is set first too,
            // so no callback is missed.
            if (adView.getParent() == null) {
                container.addView(adView);
                adView.setAdSize(new AdSize(adWidth, adHeight));
                adView.setAdUnitId(adMetadata.adUnitId);
            }
            adView.setAdListener(((BannerAdListener) listenerWrapper).adListener);
            adView.loadAd(request);
        }
    }
}
