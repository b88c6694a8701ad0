/*
 * Parses the reward wallpaper reply into a WallpaperList and always passes it to onSuccess, with
 * no status check. If parsing fails, the fresh empty list is passed instead, and exceptions from
 * onSuccess are only logged.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import dark.black.live.wallpapers.Model.WallpaperList;

import network.ApiCallback;
import json.JsonParser;

public final class RewardWallpaperResponseListener implements Response.Listener<String> {
    public final ApiCallback listener;

    public RewardWallpaperResponseListener(ApiCallback callback) {
        this.listener = callback;
    }

    public void onResponse(String response) {
        WallpaperList wallPaperList = new WallpaperList();
        try {
            wallPaperList = (WallpaperList) JsonParser.getMapper().parseObject(WallpaperList.class, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            this.listener.onSuccess(wallPaperList);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }
}
