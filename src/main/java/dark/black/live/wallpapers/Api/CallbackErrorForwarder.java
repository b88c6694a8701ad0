package dark.black.live.wallpapers.Api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.ApiCallback;

/**
 * Same as CallbackErrorListener, but takes a FetchCallback.
 */
public final class CallbackErrorForwarder implements Response.ErrorListener {
    public final ApiCallback listener;

    public CallbackErrorForwarder(ApiCallback fetchCallback) {
        this.listener = fetchCallback;
    }

    public void onErrorResponse(VolleyError volleyError) {
        try {
            this.listener.onError(volleyError.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
