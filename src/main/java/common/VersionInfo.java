package common;

import android.os.Bundle;

/** The Play Core library version sent with each service call. */
public final class VersionInfo {
    private VersionInfo() {}

    public static Bundle createBundle(String library) {
        Bundle versions = new Bundle();
        versions.putInt("java", 11002);
        Bundle bundle = new Bundle();
        // The outer key names the library: library "app_update" gives
        // playcore_version_code_app_update.
        bundle.putBundle("playcore_version_code_" + library, versions);
        return bundle;
    }
}
