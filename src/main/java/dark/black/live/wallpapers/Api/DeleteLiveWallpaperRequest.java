/*
 * Posts a delete for one live wallpaper, named by img_id, tied to the live-wallpaper delete
 * response and error listeners.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Request;

import network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public final class DeleteLiveWallpaperRequest extends ApiRequest {
    public final String imgId;

    public DeleteLiveWallpaperRequest(
            DeleteLiveWallpaperResponseListener listener,
            DeleteLiveWallpaperErrorListener errorListener,
            String img_id
    ) {
        super(
                Request.Method.POST,
                "https://api.example/BlackWall/delete_live_wallpaper.php",
                null,
                listener,
                errorListener
        );
        // Stored so the img_id value is available when getParams runs.
        this.imgId = img_id;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        // Common fields are added before img_id, so the img_id put afterwards is the value kept
        // for that key.
        RequestHelper.addCommonParams(params);
        params.put("img_id", imgId);
        return params;
    }
}
