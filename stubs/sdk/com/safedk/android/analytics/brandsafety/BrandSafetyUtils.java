// Stand-in for SafeDK's BrandSafetyUtils (not served): ad-click detection is a monitoring no-op here.
package com.safedk.android.analytics.brandsafety;

import android.content.Intent;

public final class BrandSafetyUtils {
    public static void detectAdClick(Intent intent, String sdkPackage) {
    }
}
