/*
 * Request with method code 1, which is POST in Volley's Request.Method, to the auto changer
 * endpoint; its body holds RequestHelper's common params plus device_id, and it adds no headers of
 * its own.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.material.datepicker.AppUtils;

import java.util.HashMap;
import java.util.Map;

import network.ApiRequest;

public final class AutoChangerRequest extends ApiRequest {
    public final Context context;

    public AutoChangerRequest(AutoChangerResponseListener responseListener, AutoChangerErrorListener errorListener, ContextWrapper contextWrapper) {
        super(1, "https://api.service.example/BlackWall/API/auto_changer_wallpaper.php", null, responseListener, errorListener);
        this.context = contextWrapper;
    }

    public Map<String, String> getHeaders()  {
        return new HashMap();
    }

    public Map<String, String> getParams() {
        HashMap params = new HashMap();
        RequestHelper.addCommonParams(params);
        // Put outside addCommonParams, so device_id is present even when that method stopped early
        // on an exception.
        params.put("device_id", AppUtils.getDeviceId(this.context));
        return params;
    }
}
