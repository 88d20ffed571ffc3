// Stand-in for Google Mobile Ads' AdView: an empty banner view; loads never fill and report nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** No network: the request gets no fill and no callback. */
    public void loadAd(AdRequest request) {
        Log.d("Ads", "banner " + adUnitId + ": load requested, no fill");
    }
}
