// Stand-in for Unity Ads SCAR's ScarAdListener: base of the wrappers' listener bundles.
package com.unity3d.scar.adapter.v2000.scarads;

public class ScarAdListener {
    public final int kind;

    public ScarAdListener(int kind) {
        this.kind = kind;
    }
}
