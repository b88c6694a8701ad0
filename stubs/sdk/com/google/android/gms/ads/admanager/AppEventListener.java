// Stand-in for Google Ad Manager's AppEventListener (SDK not served).
package com.google.android.gms.ads.admanager;

public interface AppEventListener {
    void onAppEvent(String name, String data);
}
