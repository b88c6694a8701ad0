package dark.black.live.wallpapers.Api;

import com.android.volley.Request;

import ads.PrefsHelper;

import network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * Builds the POST that sets a favourite. It joins the common parameters with the user id from
 * prefs, the image id, a value and the isStaticWall flag. The last three are strings sent exactly
 * as the caller passes them.
 */
public final class SetFavouriteRequest extends ApiRequest {
    public final PrefsHelper prefs;
    public final String imgId;
    public final String value;
    /**
     * Sent unchanged under the key isStaticWall; this class does not check its text.
     */
    public final String isStaticWall;

    public SetFavouriteRequest(
            SetFavouriteResponseListener listener,
            SetFavouriteErrorListener errorListener,
            PrefsHelper prefs,
            String img_id,
            String value,
            String isStaticWall
    ) {
        super(
                Request.Method.POST,
                "https://api.example/BlackWall/API/set_favorite.php",
                null,
                listener,
                errorListener
        );
        this.prefs = prefs;
        this.imgId = img_id;
        this.value = value;
        this.isStaticWall = isStaticWall;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        RequestHelper.addCommonParams(params);
        // prefs.getUserId is read each time getParams runs, so it picks up the current stored user
        // id.
        params.put("user_id", prefs.getUserId());
        // These keys are put after the common fields, so their values replace any same-named
        // common entries.
        params.put("img_id", imgId);
        params.put("value", value);
        params.put("isStaticWall", isStaticWall);
        return params;
    }
}
