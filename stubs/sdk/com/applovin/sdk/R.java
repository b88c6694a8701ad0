// Stand-in for the AppLovin SDK's library R (not served): ids come from the app's resources, as
// build/android.groovy does for every library R.
package com.applovin.sdk;

public final class R {
    public static final class id extends dark.black.live.wallpapers.R.id {
    }
}
