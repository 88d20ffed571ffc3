// Stand-in for AppLovin MAX's MaxAdView: an empty banner container (inflatable from XML); loads never fill.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;

    public MaxAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.adUnitId = attrs != null ? attrs.getAttributeValue("http://schemas.applovin.com/android/1.0", "adUnitId") : null;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    /** The request gets no fill and no callback; the view stays empty. */
    public void loadAd() {
        Log.d("AppLovinSdk", "banner " + adUnitId + ": load requested, no fill");
    }
}
