// Stand-in for Meta Audience Network's DynamicLoaderFallback (not served): matches API methods and
// reports load errors to the listener registered for an API proxy.
package com.facebook.ads.internal.dynamicloading;

import android.os.Handler;
import android.os.Looper;

import com.facebook.ads.Ad;
import com.facebook.ads.AdListener;

import java.lang.reflect.Method;
import java.util.Arrays;
import java.util.Map;
import java.util.WeakHashMap;

public final class DynamicLoaderFallback {
    public static final Map<Object, AdListener> sApiProxyToAdListenersMap = new WeakHashMap<>();

    public static boolean equalsMethods(Method first, Method second) {
        return first != null && second != null && first.getName().equals(second.getName())
                && Arrays.equals(first.getParameterTypes(), second.getParameterTypes());
    }

    /** Tells the proxy's listener that its ad failed; false when the proxy has no ad or listener. */
    public static boolean reportError(Object proxy, Map adsByProxy) {
        Ad ad = (Ad) adsByProxy.get(proxy);
        AdListener listener = sApiProxyToAdListenersMap.get(proxy);
        if (ad == null || listener == null) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(ad, "Can't load Audience Network SDK."));
        return true;
    }
}
