// Stand-in for AppLovin MAX's MaxAd: a loaded ad (none ever loads here).
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    String getNetworkName();

    String getPlacement();

    long getRequestLatencyMillis();

    MaxAdFormat getFormat();

    double getRevenue();
}
