// Stand-in for Vungle's BannerView: only its impression step (Vungle is not served; no ad shows here).
package com.vungle.ads;

import android.util.Log;
import android.view.View;

public class BannerView {
    /** Impression of the banner's view. */
    public static void a(BannerView banner, View view) {
        Log.d("Vungle", "banner impression on " + view);
    }
}
