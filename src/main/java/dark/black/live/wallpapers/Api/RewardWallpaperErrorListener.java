package dark.black.live.wallpapers.Api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import network.ApiCallback;

/**
 * Forwards the Volley error message of a reward wallpaper request, which may be null, to the callback.
 */
public final class RewardWallpaperErrorListener implements Response.ErrorListener {
    public final ApiCallback listener;

    public RewardWallpaperErrorListener(ApiCallback callback) {
        this.listener = callback;
    }

    /**
     * A throwing callback is logged so it does not propagate back into Volley's delivery.
     */
    public void onErrorResponse(VolleyError volleyError) {
        try {
            this.listener.onError(volleyError.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
