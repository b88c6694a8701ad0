/*
 * Request for a user's favourite wallpapers, sending the shared common parameters plus the user
 * id, with replies going to the favourite-list listeners passed in.
 */
package dark.black.live.wallpapers.Api;

import java.util.HashMap;
import java.util.Map;

import network.ApiRequest;

public final class FavWallpaperRequest extends ApiRequest {
    public final String userId;

    public FavWallpaperRequest(FavouriteListResponseListener listener, FavouriteListErrorListener errorListener, String userId) {
        super(1, "https://wallpaper-api.example/BlackWall/API/get_fav_wall.php", null, listener, errorListener);
        this.userId = userId;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> h = new HashMap<>();
        // Common parameters go in first, so if they include a user_id key, the put below
        // overwrites it.
        RequestHelper.addCommonParams(h);
        h.put("user_id", userId);
        return h;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
