/*
 * Builds the POST for a wallpaper search. It joins the common parameters with the user id, the ids
 * already used, the device id, the keyword and a flag for saving the keyword. Replies go to
 * SearchWallpapersResponseListener and failures to SearchWallpapersErrorListener.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;

import com.android.volley.Request;
import com.google.android.material.datepicker.AppUtils;

import ads.PrefsHelper;

import network.ApiRequest;

import java.util.HashMap;
import java.util.Map;

public final class SearchWallpapersRequest extends ApiRequest {
    /**
     * Held so the user id is read when getParams runs, not when the request is built.
     */
    public final PrefsHelper prefs;
    public final String usedIds;
    public final Context context;
    public final String keyword;
    public final boolean keywordSave;

    public SearchWallpapersRequest(
            SearchWallpapersResponseListener successListener,
            SearchWallpapersErrorListener errorListener,
            PrefsHelper prefs,
            String usedIds,
            Context context,
            String keyword,
            boolean keywordSave
    ) {
        super(
                Request.Method.POST,
                "https://api.example/BlackWall/API/search_wallpapers.php",
                null,
                successListener,
                errorListener
        );
        this.prefs = prefs;
        this.usedIds = usedIds;
        this.context = context;
        this.keyword = keyword;
        this.keywordSave = keywordSave;
    }

    @Override
    public Map<String, String> getHeaders() {
        return new HashMap<>();
    }

    @Override
    public Map<String, String> getParams() {
        Map<String, String> params = new HashMap<>();
        RequestHelper.addCommonParams(params);
        // Each value below is put after the common fields, so any same key the common set added is
        // replaced.
        params.put("user_id", prefs.getUserId());
        params.put("used_ids", usedIds);
        params.put("device_id", AppUtils.getDeviceId(context));
        params.put("keyword", keyword);
        // The boolean goes over the wire as text: true sends "1" and false sends "0".
        params.put("keyword_save", keywordSave ? "1" : "0");
        return params;
    }

}
