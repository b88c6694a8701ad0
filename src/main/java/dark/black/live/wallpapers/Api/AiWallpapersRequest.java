/*
 * Builds a POST to the AI wallpapers endpoint whose fields join the shared common parameters with
 * a fixed filter, the already-used ids and the device id. The success and error listeners go to
 * ApiRequest unchanged.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;

import com.android.volley.Request;
import com.google.android.material.datepicker.AppUtils;

import network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public final class AiWallpapersRequest extends ApiRequest {
    /**
     * Sent unchanged as used_ids; nothing here splits or checks it, and a null value is put into
     * the map as null.
     */
    public final String usedIds;
    public final Context context;

    public AiWallpapersRequest(
            Context context,
            TrendingErrorListener errorListener,
            TrendingListener successListener,
            String usedIds
    ) {
        super(
                Request.Method.POST,
                "https://api.example/BlackWall/API/ai_wallpapers.php",
                null,
                successListener,
                errorListener
        );
        this.usedIds = usedIds;
        this.context = context;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        RequestHelper.addCommonParams(params);
        // The filter is fixed at "2" for every request built by this class.
        params.put("filter", "2");
        params.put("used_ids", usedIds);
        params.put("device_id", AppUtils.getDeviceId(context));
        return params;
    }

}
