/*
 * Request with method code 1, which is POST in Volley's Request.Method, to the reward wallpaper
 * endpoint; its body is the common params plus device_id, with no headers of its own.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

import app.listeners.BannerAdActivity;
import com.google.android.material.datepicker.AppUtils;

import network.ApiRequest;

public final class RewardWallpaperRequest extends ApiRequest {
    public final Context context;

    /**
     * The activity is kept as the Context for the device id lookup in getParams.
     */
    public RewardWallpaperRequest(RewardWallpaperResponseListener responseListener, RewardWallpaperErrorListener errorListener, BannerAdActivity bannerAdActivity) {
        super(1, "https://api.service.example/BlackWall/API/reward_wallpaper.php", null, responseListener, errorListener);
        this.context = bannerAdActivity;
    }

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
