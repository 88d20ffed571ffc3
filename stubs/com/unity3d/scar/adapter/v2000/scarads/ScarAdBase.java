// Stand-in for Unity Ads SCAR's ScarAdBase: what every SCAR ad wrapper holds.
package adbase;

import android.content.Context;

import adcallbacks.AdListenerBase;

import admodel.AdMetadata;

import adsupport.AdSupport;

import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.c_2;

public abstract class BaseScarAd {
    public final Context context;
    public final AdMetadata adMetadata;
    public final AdSupport adRequestFactory;
    public final c_2 errorHandler;
    public final int kind;
    /** The listener bundle of the concrete ad, set by its constructor. */
    public AdListenerBase listenerWrapper;
    /** The loaded GMA ad, or null while none has loaded. */
    public Object loadedAd;

    protected BaseScarAd(Context context, AdMetadata adMetadata, AdSupport adRequestFactory, c_2 errorHandler, int kind) {
        this.context = context;
        this.adMetadata = adMetadata;
        this.adRequestFactory = adRequestFactory;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    public abstract void loadAd(AdRequest request);
}
