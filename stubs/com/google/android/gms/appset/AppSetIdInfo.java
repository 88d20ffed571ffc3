// Stand-in for Google Play services' AppSetIdInfo (play-services-appset is not served): an app set id and its scope.
package com.google.android.gms.appset;

public final class AppSetIdInfo {
    private final String id;

    public AppSetIdInfo(String id, int scope) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
