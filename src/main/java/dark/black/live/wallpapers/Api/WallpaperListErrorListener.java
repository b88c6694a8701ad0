/*
 * Error fallback for wallpaper list requests. It picks a cached JSON list from preferences, keyed
 * by category when one is given and by fallbackKey otherwise, then delivers it through onSuccess.
 * When nothing is cached, onError receives the failure message.
 */
package dark.black.live.wallpapers.Api;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import dark.black.live.wallpapers.Model.WallpaperList;

import json.JsonParser;

import network.ApiCallback;

import text.KeyBuilder;

public final class WallpaperListErrorListener implements Response.ErrorListener {
    public final ApiCallback listener;
    public final String category;
    public final ads.PrefsHelper prefs;
    public final String fallbackKey;

    public WallpaperListErrorListener(String category, ads.PrefsHelper prefs, String fallbackKey, ApiCallback listener) {
        this.category = category;
        this.prefs = prefs;
        this.fallbackKey = fallbackKey;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {
        String cached;

        // A null or empty category selects the wallpaper_list_F prefix with fallbackKey; any other
        // category uses wallpaper_list_C with the category, so the separate prefixes keep category
        // and fallback caches apart.
        if (TextUtils.isEmpty(category)) {
            cached = prefs.getString(KeyBuilder.newBuilder("wallpaper_list_F").append(fallbackKey).toString());
        } else {
            cached = prefs.getString(KeyBuilder.newBuilder("wallpaper_list_C").append(category).toString());
        }

        // Null and empty cached values both count as missing.
        if (TextUtils.isEmpty(cached)) {
            try {
                listener.onError(error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // A cache that fails to parse still produces onSuccess with an empty list.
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
