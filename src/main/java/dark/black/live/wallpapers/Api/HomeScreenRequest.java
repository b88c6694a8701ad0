/*
 * Request with method code 1, which is POST in Volley's Request.Method, to the home screen
 * endpoint; its body holds RequestHelper's common params plus device_id, and HomeScreenListener
 * receives the reply.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import com.google.android.material.datepicker.AppUtils;

import network.ApiRequest;

public final class HomeScreenRequest extends ApiRequest {
    public final Context context;

    public HomeScreenRequest(HomeScreenListener homeScreenListener, HomeScreenErrorListener homeScreenErrorListener, Context context) {
        super(1, "https://api.service.example/BlackWall/API/home_screen_final_lang.php", null, homeScreenListener, homeScreenErrorListener);
        this.context = context;
    }

    /**
     * Returns an empty map, so the request adds no headers of its own.
     */
    public Map<String, String> getHeaders() {
        return new HashMap();
    }

    public Map<String, String> getParams() {
        HashMap params = new HashMap();
        RequestHelper.addCommonParams(params);
        params.put("device_id", AppUtils.getDeviceId(this.context));
        return params;
    }
}
