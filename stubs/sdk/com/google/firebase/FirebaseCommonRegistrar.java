// Stand-in for Firebase common's FirebaseCommonRegistrar (not served): the platform values it reports.
package com.google.firebase;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class FirebaseCommonRegistrar {
    /** The app's minimum SDK version, or "" without ApplicationInfo. */
    public static String a(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return info != null ? String.valueOf(info.minSdkVersion) : "";
    }

    /** A value made safe for a user-agent entry. */
    public static String b(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
