// Stand-in for Unity Ads SCAR's ScarAdMetadata: which placement and ad unit an ad is for.
package admodel;

public final class AdMetadata {
    public final String placementId;
    public final String adUnitId;

    public AdMetadata(String placementId, String adUnitId) {
        this.placementId = placementId;
        this.adUnitId = adUnitId;
    }
}
