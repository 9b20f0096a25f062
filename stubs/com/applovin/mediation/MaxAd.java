// Stand-in for the AppLovin MAX SDK (an ad service): a loaded ad of one unit.
package com.applovin.mediation;

/**
 * A class built from a unit id here; in MAX, MaxAd is an interface.
 */
public class MaxAd {

    private final String adUnitId;

    public MaxAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
