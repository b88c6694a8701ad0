/*
 * Parses a search reply into a WallpaperList and passes it to onSuccess. No status is checked, and
 * nothing is cached.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import dark.black.live.wallpapers.Model.WallpaperList;

import network.ApiCallback;

import json.JsonParser;

public final class SearchWallpapersResponseListener implements Response.Listener<String> {
    public final ApiCallback callback;

    public SearchWallpapersResponseListener(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // Kept when parsing throws, so a bad body still reaches onSuccess as an empty list.
        WallpaperList result = new WallpaperList();

        try {
            result = JsonParser.getInstance().parse(WallpaperList.class, response);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            callback.onSuccess(result);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
