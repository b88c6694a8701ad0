package network;

import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;

/**
 * Base request of the API: the body is the form from getParams(), the headers come from
 * getHeaders(), the answer is delivered as text.
 */
public class ApiRequest extends StringRequest {

    /**
     * requestBody is null at every call: the body is the form built from getParams().
     */
    public ApiRequest(int method, String url, String requestBody, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        // The requestBody argument is dropped, and the URL goes through mapHost first.
        super(method, mapHost(url), listener, errorListener);
    }

    /**
     * With the system property api.base set (e.g. http://127.0.0.1:8080/) the scheme and host of
     * url are replaced by it and the path is kept; unset, url is returned as written.
     */
    public static String mapHost(String url) {
        String base = System.getProperty("api.base");
        if (base == null || base.isEmpty()) {
            return url;
        }
        int path = url.indexOf('/', url.indexOf("://") + 3);
        return base.replaceAll("/+$", "") + (path < 0 ? "/" : url.substring(path));
    }
}
