/*
 * Volley error callback for the device token update that passes the error message, which may be
 * null, to the ApiCallback and only logs exceptions it throws.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.ApiCallback;

public final class FcmTokenErrorListener implements Response.ErrorListener {
    public final ApiCallback listener;

    public FcmTokenErrorListener(ApiCallback apiCallback) {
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
