package net;

import java.net.HttpURLConnection;

/** An opened HTTP connection and its response. */
public final class HttpResponseWrapper {
    public final HttpURLConnection connection;

    /**
     * Stores the connection as given; it is not opened or read here.
     */
    public HttpResponseWrapper(HttpURLConnection connection) {
        this.connection = connection;
    }
}
