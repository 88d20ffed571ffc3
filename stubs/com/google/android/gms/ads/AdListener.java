// Stand-in for Google Mobile Ads' AdListener: banner callbacks (never called here: loads never fill).
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdLoaded() {
    }
}
