// Stand-in for Unity Ads SCAR's IScarBannerAdListenerWrapper (R8 name f_2): banner events.
package com.unity3d.scar.adapter.common;

public interface f_2 {
    void onAdLoaded();
}
