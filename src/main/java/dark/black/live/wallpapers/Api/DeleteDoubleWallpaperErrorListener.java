/*
 * Passes a failed double-wallpaper delete to the callback's onError with the VolleyError message,
 * which is null when the error carries none. An Exception thrown by onError is printed, not
 * rethrown.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.ApiCallback;


public final class DeleteDoubleWallpaperErrorListener implements Response.ErrorListener {
    public final ApiCallback callback;

    public DeleteDoubleWallpaperErrorListener(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        try {
            callback.onError(error.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
