/*
 * Fallback for a failed live wallpaper list request: reads a cached JSON list from preferences and
 * delivers it through onSuccess as if the request had worked, or passes the error message to
 * onError when nothing is cached.
 */
package dark.black.live.wallpapers.Api;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import dark.black.live.wallpapers.Model.WallpaperList;

import json.JsonParser;

import network.ApiCallback;

import text.KeyBuilder;

public final class LiveWallpaperListErrorListener implements Response.ErrorListener {
    public final ads.PrefsHelper prefs;
    public final String key;
    public final ApiCallback listener;

    public LiveWallpaperListErrorListener(ads.PrefsHelper prefs, String key, ApiCallback listener) {
        this.prefs = prefs;
        this.key = key;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        // The preference key joins the live_wallpaper_list_ prefix with key; whatever writes the
        // cache must build the same key.
        String cached = prefs.getString(KeyBuilder.newBuilder("live_wallpaper_list_").append(key).toString());

        // TextUtils.isEmpty treats both null and "" as no cache.
        if (TextUtils.isEmpty(cached)) {
            try {
                listener.onError(error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A cached value that fails to parse still leads to onSuccess with an empty list.
            WallpaperList wallpaperList = new WallpaperList();
            try {
                wallpaperList = JsonParser.getInstance().fromJson(WallpaperList.class, cached);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                listener.onSuccess(wallpaperList);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

}
