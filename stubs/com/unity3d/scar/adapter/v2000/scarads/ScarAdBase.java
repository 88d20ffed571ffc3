// Stand-in for Unity Ads SCAR's ScarAdBase: what every SCAR ad wrapper holds.
package com.unity3d.scar.adapter.v2000.scarads;

import android.content.Context;

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

import com.unity3d.scar.adapter.v2000.requests.AdRequestFactory;

import com.google.android.gms.ads.AdRequest;
import com.unity3d.scar.adapter.common.IAdsErrorHandler;

public abstract class ScarAdBase {
    public final Context context;
    public final ScarAdMetadata adMetadata;
    public final AdRequestFactory adRequestFactory;
    public final IAdsErrorHandler errorHandler;
    public final int kind;
    /** The listener bundle of the concrete ad, set by its constructor. */
    public ScarAdListener listenerWrapper;
    /** The loaded GMA ad, or null while none has loaded. */
    public Object loadedAd;

    protected ScarAdBase(Context context, ScarAdMetadata adMetadata, AdRequestFactory adRequestFactory, IAdsErrorHandler errorHandler, int kind) {
        this.context = context;
        this.adMetadata = adMetadata;
        this.adRequestFactory = adRequestFactory;
        this.errorHandler = errorHandler;
        this.kind = kind;
    }

    public abstract void loadAd(AdRequest request);
}
