/*
 * Posts a disable for one wallpaper, named by img_id, tied to the disable response and error
 * listeners.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Request;

import network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public final class DisableWallpaperRequest extends ApiRequest {
    public final String imgId;

    public DisableWallpaperRequest(
            DisableWallpaperResponseListener listener,
            DisableWallpaperErrorListener errorListener,
            String img_id
    ) {
        super(
                Request.Method.POST,
                "https://api.example/BlackWall/disable_wallpaper.php",
                null,
                listener,
                errorListener
        );
        this.imgId = img_id;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // RequestHelper.addCommonParams is not called here as in the other requests, so img_id is
        // the only field this map holds.
        params.put("img_id", imgId);
        return params;
    }
}
