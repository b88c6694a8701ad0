package dark.black.live.wallpapers.Api;

import com.android.volley.Request;

import network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the POST that updates a user's device token. It sends the common parameters plus the
 * token and user id given to the constructor. The reply and error go to the token listeners passed
 * in.
 */
public final class UpdateDeviceTokenRequest extends ApiRequest {
    public final String deviceToken;
    public final String userId;

    public UpdateDeviceTokenRequest(
            FcmTokenResponseListener successListener,
            FcmTokenErrorListener errorListener,
            String deviceToken,
            String userId
    ) {
        super(
                Request.Method.POST,
                "https://api.example/BlackWall/API/update_device_token.php",
                null,
                successListener,
                errorListener
        );
        // Both values are captured at construction and sent unchanged each time getParams runs.
        this.deviceToken = deviceToken;
        this.userId = userId;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        RequestHelper.addCommonParams(params);
        // These keys are put after the common fields, so they override any matching keys added
        // there.
        params.put("user_device_token", deviceToken);
        params.put("user_id", userId);
        return params;
    }
}
