/*
 * Caches each trending reply raw under trending_wallpapers, where TrendingErrorListener looks for
 * it, then parses it into a WallpaperList for onSuccess.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import dark.black.live.wallpapers.Model.WallpaperList;

import ads.PrefsHelper;
import network.ApiCallback;
import json.JsonParser;

public final class TrendingListener implements Response.Listener<String> {
    public final ApiCallback listener;
    public final PrefsHelper settings;

    public TrendingListener(PrefsHelper prefsHelper, ApiCallback apiCallback) {
        this.settings = prefsHelper;
        this.listener = apiCallback;
    }

    public void onResponse(String response) {
        // Saved before parsing, so even text that fails to parse is cached.
        this.settings.putString("trending_wallpapers", response);
        WallpaperList wallPaperList = new WallpaperList();
        try {
            // There is no status check: a failed parse still sends an empty WallpaperList to
            // onSuccess.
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
