/*
 * Request for the live wallpaper list, sending the common parameters, a filter, the ids already
 * used and this device's id; replies go to the live wallpaper list listeners.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import network.ApiRequest;

public final class LiveWallpaperListRequest extends ApiRequest {
    public final String filter;
    public final String usedIds;
    /**
     * Kept only to look up the device id while the parameters are built.
     */
    public final Context context;

    public LiveWallpaperListRequest(LiveWallpaperListResponseListener listener,
                                    LiveWallpaperListErrorListener errorListener,
                                    String filter, String usedIds, Context context) {
        super(1, "https://wallpaper-api.example/BlackWall/API/live_wallpaper_list.php", null, listener, errorListener);
        this.filter = filter;
        this.usedIds = usedIds;
        this.context = context;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> h = new HashMap<>();
        RequestHelper.addCommonParams(h);
        // Joining with an empty string turns a null filter into the text "null" instead of a null
        // map value.
        h.put("filter", "" + filter);
        // usedIds goes in unchanged, so a null stays null in the map.
        h.put("used_ids", usedIds);
        h.put("device_id", com.google.android.material.datepicker.AppUtils.getDeviceId(context));
        return h;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
