// Stand-in for AppLovin MAX's MaxAdRevenueListener: told of an ad's revenue.
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
