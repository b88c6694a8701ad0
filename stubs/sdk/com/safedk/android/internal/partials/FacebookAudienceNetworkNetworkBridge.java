// Stand-in for SafeDK's network bridge for Audience Network (not served): passes each call through.
package com.safedk.android.internal.partials;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;

public final class FacebookAudienceNetworkNetworkBridge {
    public static OutputStream urlConnectionGetOutputStream(HttpURLConnection connection) throws IOException {
        return connection.getOutputStream();
    }

    public static InputStream urlConnectionGetInputStream(HttpURLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static void httpUrlConnectionDisconnect(HttpURLConnection connection) {
        connection.disconnect();
    }
}
