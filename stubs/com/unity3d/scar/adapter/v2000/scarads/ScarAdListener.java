// Stand-in for Unity Ads SCAR's ScarAdListener: base of the wrappers' listener bundles.
package adcallbacks;

public class AdListenerBase {
    public final int kind;

    public AdListenerBase(int kind) {
        this.kind = kind;
    }
}
