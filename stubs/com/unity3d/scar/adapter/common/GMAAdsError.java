// Stand-in for Unity Ads SCAR's GMAAdsError: an ad error, e.g. "not loaded".
package com.unity3d.scar.adapter.common;

import com.unity3d.scar.adapter.common.scarads.ScarAdMetadata;

public class GMAAdsError {
    public final String message;
    public final String placementId;

    public GMAAdsError(String message, String placementId) {
        this.message = message;
        this.placementId = placementId;
    }

    /** AdNotLoadedError: show was asked for an ad that has not loaded. */
    public static GMAAdsError AdNotLoadedError(ScarAdMetadata metadata) {
        return new GMAAdsError("Cannot show ad that is not loaded for placement " + metadata.placementId, metadata.placementId);
    }
}
