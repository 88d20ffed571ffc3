// Stand-in for Unity Ads SCAR's IAdsErrorHandler (R8 name c_2): receives ad errors.
package com.unity3d.scar.adapter.common;

public interface c_2 {
    void handleError(a_2 error);
}
