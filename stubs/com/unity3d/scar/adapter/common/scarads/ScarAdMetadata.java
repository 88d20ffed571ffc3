// Stand-in for Unity Ads SCAR's ScarAdMetadata: which placement and ad unit an ad is for.
package com.unity3d.scar.adapter.common.scarads;

public final class ScarAdMetadata {
    public final String placementId;
    public final String adUnitId;

    public ScarAdMetadata(String placementId, String adUnitId) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }
}
