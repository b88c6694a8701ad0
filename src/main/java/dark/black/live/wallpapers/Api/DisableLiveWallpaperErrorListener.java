/*
 * Volley error listener that passes the failure's message to the stored ApiCallback's onError,
 * with no cached fallback.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.ApiCallback;

public final class DisableLiveWallpaperErrorListener implements Response.ErrorListener {
    public final ApiCallback listener;

    public DisableLiveWallpaperErrorListener(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        // Throwable.getMessage can return null, so onError may receive null; callback exceptions
        // are caught and printed.
        try {
            listener.onError(error.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
