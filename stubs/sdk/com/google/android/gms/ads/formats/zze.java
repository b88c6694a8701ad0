// Stand-in for Google Mobile Ads' internal native-ad view registry zze (SDK not served).
package com.google.android.gms.ads.formats;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

public class zze {
    /** The registered native ad per container view. */
    public static final Map<View, zze> zza = new WeakHashMap<>();
}
