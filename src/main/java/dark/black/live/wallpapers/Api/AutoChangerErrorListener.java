/*
 * Volley error callback for the auto changer request that passes the error message, which may be
 * null, to the ApiCallback and only logs any exception the callback throws.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.ApiCallback;

public final class AutoChangerErrorListener implements Response.ErrorListener {
    public final ApiCallback listener;

    public AutoChangerErrorListener(ApiCallback apiCallback) {
        this.listener = apiCallback;
    }

    public void onErrorResponse(VolleyError volleyError) {
        try {
            this.listener.onError(volleyError.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
