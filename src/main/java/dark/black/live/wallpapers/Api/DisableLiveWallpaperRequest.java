/*
 * Request asking the server to disable the live wallpaper with the given image id; replies go to
 * the listener and error listener passed in.
 */
package dark.black.live.wallpapers.Api;

import java.util.HashMap;
import java.util.Map;

import network.ApiRequest;

public final class DisableLiveWallpaperRequest extends ApiRequest {
    public final String imgId;

    public DisableLiveWallpaperRequest(DisableLiveWallpaperResponseListener listener,
                                       DisableLiveWallpaperErrorListener errorListener,
                                       String imgId) {
        // Method code 1 is POST in Volley's Request.Method numbering.
        super(1, "https://wallpaper-api.example/BlackWall/disable_live_wallpaper.php", null, listener, errorListener);

        this.imgId = imgId;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> h = new HashMap<>();
        // Only img_id is sent; unlike the other requests here, no common parameters are added.
        h.put("img_id", imgId);
        return h;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
