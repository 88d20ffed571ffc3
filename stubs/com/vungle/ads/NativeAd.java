// Stand-in for Vungle's NativeAd: only its impression step (Vungle is not served; no ad shows here).
package com.vungle.ads;

import android.util.Log;
import android.view.View;

public class NativeAd {
    /** Impression of the native ad's view. */
    public static void c(NativeAd ad, View view) {
        Log.d("Vungle", "native ad impression on " + view);
    }
}
