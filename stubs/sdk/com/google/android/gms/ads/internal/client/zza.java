// Stand-in for Google Mobile Ads' internal client listener interface zza (SDK not served).
package com.google.android.gms.ads.internal.client;

public interface zza {
}
