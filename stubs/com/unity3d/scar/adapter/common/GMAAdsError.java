// Stand-in for Unity Ads SCAR's GMAAdsError (R8 name a_2): an ad error, e.g. "not loaded".
package com.unity3d.scar.adapter.common;

import admodel.AdMetadata;

public class a_2 {
    public final String message;
    public final String placementId;

    public a_2(String message, String placementId) {
        this.message = message;
        this.placementId = placementId;
    }

    /** AdNotLoadedError: show was asked for an ad that has not loaded. */
    public static a_2 a(AdMetadata metadata) {
        return new a_2("Cannot show ad that is not loaded for placement " + metadata.placementId, metadata.placementId);
    }
}
