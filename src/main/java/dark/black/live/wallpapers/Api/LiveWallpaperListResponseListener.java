/*
 * Caches each live-wallpaper list reply under a key built from the category, then parses it into a
 * WallpaperList and sends it to onSuccess. The reply's status is not checked here.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Model.WallpaperList;

import network.ApiCallback;

import json.JsonParser;

import strings.StatusBuilder;

public final class LiveWallpaperListResponseListener implements Response.Listener<String> {
    public final PrefsHelper prefs;
    public final String category;
    public final ApiCallback callback;

    public LiveWallpaperListResponseListener(PrefsHelper prefs, String category, ApiCallback callback) {
        this.prefs = prefs;
        this.category = category;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        WallpaperList model = new WallpaperList();
        // The key is "live_wallpaper_list_" followed by the category; for a category of "nature"
        // it is "live_wallpaper_list_nature", so each category keeps its own cached reply.
        prefs.putString(StatusBuilder.newBuilder("live_wallpaper_list_").append(category).toString(), response);
        try {
            model = JsonParser.getInstance().parse(WallpaperList.class, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // An unparseable reply still reaches onSuccess as the empty model made above.
        try {
            this.callback.onSuccess(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
