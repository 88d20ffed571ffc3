// Stand-in for Unity Ads SCAR's IAdsErrorHandler: receives ad errors.
package com.unity3d.scar.adapter.common;

public interface IAdsErrorHandler {
    void handleError(GMAAdsError error);
}
