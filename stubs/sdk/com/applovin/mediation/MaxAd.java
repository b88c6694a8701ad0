// Stand-in for AppLovin MAX's MaxAd (not served): one loaded ad.
package com.applovin.mediation;

public interface MaxAd {
}
