/*
 * Silent login request sending the user id with device details: device id, model, Android API
 * level, the stored fcmToken and REFFERAL_ID preferences, and a blank serial number.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;
import android.os.Build;

import java.util.HashMap;
import java.util.Map;

import network.ApiRequest;

public final class SilentLoginRequest extends ApiRequest {
    public final String userId;
    public final Context context;

    /**
     * The error listener comes before the success listener in this constructor, unlike the other
     * requests here.
     */
    public SilentLoginRequest(Context context, SilentLoginErrorListener errorListener, SilentLoginListener listener, String userId) {
        super(1, "https://wallpaper-api.example/BlackWall/API/silent_login.php", null, listener, errorListener);
        this.userId = userId;
        this.context = context;
    }

    @Override
    public final Map<String, String> getParams() {
        HashMap<String, String> h = new HashMap<>();
        RequestHelper.addCommonParams(h);
        h.put("user_id", userId);
        h.put("device_id", com.google.android.material.datepicker.AppUtils.getDeviceId(context));
        h.put("model_number", com.google.android.material.datepicker.AppUtils.getDeviceModel());
        // SDK_INT is the numeric API level, sent as text, for example "33".
        h.put("os_version", "" + Build.VERSION.SDK_INT);
        // Missing preferences are sent as empty strings rather than left out.
        h.put("fcm_id", ads.PrefsHelper.getInstance(context).preferences.getString("fcmToken", ""));
        h.put("user_device_serial_no", "");
        h.put("referer", ads.PrefsHelper.getInstance(context).preferences.getString("REFFERAL_ID", ""));

        return h;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return new HashMap<>();
    }
}
