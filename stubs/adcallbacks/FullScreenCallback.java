// Stand-in for Unity Ads SCAR's full-screen content callback (an R8-merged class) of an interstitial or rewarded listener.
package adcallbacks;

import com.google.android.gms.ads.FullScreenContentCallback;

public final class FullScreenCallback extends FullScreenContentCallback {
    public final Object listener;
    public final int kind;

    public FullScreenCallback(Object listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }
}
