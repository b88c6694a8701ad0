// Stand-in for Google Mobile Ads' internal native-ad view type zzg (SDK not served).
package com.google.android.gms.ads.formats;

public interface zzg {
}
