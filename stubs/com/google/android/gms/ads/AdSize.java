// Stand-in for Google Mobile Ads' AdSize: width and height of a banner in dp.
package com.google.android.gms.ads;

public final class AdSize {
    public AdSize(int width, int height) {
    }
}
