/*
 * Builds the POST that fetches double wallpapers. The fields hold the shared common parameters,
 * the device id and the ids already used. The results come back through
 * DoubleWallpaperResponseListener, and failures go to DoubleWallpaperErrorListener.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;

import com.android.volley.Request;
import com.google.android.material.datepicker.AppUtils;

import network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public final class DoubleWallpaperRequest extends ApiRequest {
    public final Context context;
    public final String usedIds;

    public DoubleWallpaperRequest(
            Context context,
            DoubleWallpaperErrorListener errorListener,
            DoubleWallpaperResponseListener successListener,
            String usedIds
    ) {
        super(
                Request.Method.POST,
                "https://api.example/BlackWall/API/double_wallpaper.php",
                null,
                successListener,
                errorListener
        );
        this.context = context;
        // Read by getParams, so it reflects whatever string was passed to the constructor.
        this.usedIds = usedIds;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        RequestHelper.addCommonParams(params);
        // The device id comes from AppUtils.getDeviceId on every call to getParams.
        params.put("device_id", AppUtils.getDeviceId(context));
        // Put after the common fields, so this value replaces any used_ids entry they may have
        // added.
        params.put("used_ids", usedIds);

        return params;
    }
}
