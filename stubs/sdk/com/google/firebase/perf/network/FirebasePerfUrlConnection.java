// Stand-in for Firebase Performance's FirebasePerfUrlConnection (not served): no tracing, the
// connection is used as is.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public final class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        // Returned as is; the real one wraps it to time the request.
        return connection;
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }
}
