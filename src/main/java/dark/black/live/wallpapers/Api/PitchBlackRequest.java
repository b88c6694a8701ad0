/*
 * Builds the POST for pitch-black wallpapers. The common parameters come first, then the ids
 * already used and the device id. Replies go to PitchBlackResponseListener, and failures go to
 * PitchBlackErrorListener.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;

import com.android.volley.Request;
import com.google.android.material.datepicker.AppUtils;

import network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public final class PitchBlackRequest extends ApiRequest {
    public final String usedIds;
    public final Context context;

    public PitchBlackRequest(
            Context context,
            PitchBlackErrorListener errorListener,
            PitchBlackResponseListener successListener,
            String usedIds
    ) {
        super(
                Request.Method.POST,
                "https://api.example/BlackWall/API/pitchblack_wallpapers.php",
                null,
                successListener,
                errorListener
        );
        // Kept until getParams runs and sent under used_ids exactly as given.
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
        // Added after the common fields, so these two keys override any same-named entries placed
        // there.
        params.put("used_ids", usedIds);
        params.put("device_id", AppUtils.getDeviceId(context));
        return params;
    }
}
