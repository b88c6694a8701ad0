/*
 * Volley success listener that parses the response body into a WallpaperList and passes it to the
 * stored ApiCallback's onSuccess.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import dark.black.live.wallpapers.Model.WallpaperList;

import json.JsonParser;

import network.ApiCallback;

public final class AutoChangerResponseListener implements Response.Listener<String> {
    public final ApiCallback listener;

    public AutoChangerResponseListener(ApiCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onResponse(String json) {

        // Starting from an empty list means a parse that throws still reaches onSuccess with an
        // empty WallpaperList, never onError.
        WallpaperList wallpaperList = new WallpaperList();
        try {
            wallpaperList = JsonParser.getInstance().fromJson(WallpaperList.class, json);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Exceptions thrown by the callback are caught and printed, so they do not escape
        // onResponse.
        try {
            listener.onSuccess(wallpaperList);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
