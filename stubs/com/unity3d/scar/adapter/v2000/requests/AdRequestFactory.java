// Stand-in for Unity Ads SCAR's AdRequestFactory: the factory a SCAR ad is built with.
package adsupport;

public class AdSupport {
}
