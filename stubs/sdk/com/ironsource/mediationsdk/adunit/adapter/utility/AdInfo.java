// Stand-in for IronSource LevelPlay's AdInfo (not served): describes one ad.
package com.ironsource.mediationsdk.adunit.adapter.utility;

public final class AdInfo {
}
