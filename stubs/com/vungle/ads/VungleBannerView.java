// Stand-in for Vungle's VungleBannerView: only its impression step (Vungle is not served; no ad shows here).
package com.vungle.ads;

import android.util.Log;
import android.view.View;

public class VungleBannerView {
    /** Impression of the banner's view. */
    public static void a(VungleBannerView banner, View view) {
        Log.d("Vungle", "banner view impression on " + view);
    }
}
