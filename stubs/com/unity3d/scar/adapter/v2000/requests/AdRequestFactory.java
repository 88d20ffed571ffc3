// Stand-in for Unity Ads SCAR's AdRequestFactory: the factory a SCAR ad is built with.
package com.unity3d.scar.adapter.v2000.requests;

public class AdRequestFactory {
}
