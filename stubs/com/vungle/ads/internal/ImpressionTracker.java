// Stand-in for Vungle's ImpressionTracker: only its listener type.
package com.vungle.ads.internal;

import android.view.View;

public class ImpressionTracker {
    /** Told when a tracked view has been seen. */
    public interface ImpressionListener {
        void onImpression(View view);
    }
}
