// Stand-in for Vungle's AndroidPlatform: keeps the app set id it is handed.
package com.vungle.ads.internal.platform;

import com.google.android.gms.appset.AppSetIdInfo;

public class AndroidPlatform {
    public String appSetId;

    /** Stores the id of the app set info (null info leaves it unchanged). */
    public static void b(AndroidPlatform platform, AppSetIdInfo info) {
        if (info != null) {
            platform.appSetId = info.getId();
        }
    }
}
