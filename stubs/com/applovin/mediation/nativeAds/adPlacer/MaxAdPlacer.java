// Stand-in for AppLovin MAX's MaxAdPlacer: positions of native ads in a feed (none are placed here).
package com.applovin.mediation.nativeAds.adPlacer;

import android.util.Log;

import java.util.Collection;

public class MaxAdPlacer {
    /** The placer's deferred "ads removed" step: reports the removed positions. */
    public static void c(MaxAdPlacer placer, int adUnitIndex, Collection positions) {
        Log.d("MaxAdPlacer", "ads removed at " + positions + " (unit " + adUnitIndex + ")");
    }
}
