// Stand-in for Unity Ads SCAR's IScarBannerAdListenerWrapper: banner events.
package com.unity3d.scar.adapter.common;

public interface IScarBannerAdListenerWrapper {
    void onAdLoaded();
}
