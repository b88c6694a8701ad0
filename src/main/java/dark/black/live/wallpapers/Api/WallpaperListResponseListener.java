/*
 * Caches each wallpaper-list reply under a key chosen by category or, with no category, by filter.
 * It then parses the reply into a WallpaperList and passes it to onSuccess without checking its
 * status.
 */
package dark.black.live.wallpapers.Api;

import android.text.TextUtils;

import com.android.volley.Response;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Model.WallpaperList;

import network.ApiCallback;

import json.JsonParser;

import strings.StatusBuilder;

public final class WallpaperListResponseListener implements Response.Listener<String> {
    /**
     * Decides the cache key: any non-empty value uses the category, and a null or empty one falls
     * back to filter.
     */
    public final String category;
    public final PrefsHelper prefs;
    /**
     * Used only in the cache key, and only when category is empty.
     */
    public final String filter;
    public final ApiCallback callback;

    public WallpaperListResponseListener(String category, PrefsHelper prefs, String filter, ApiCallback callback) {
        this.category = category;
        this.prefs = prefs;
        this.filter = filter;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        WallpaperList model = new WallpaperList();
        // An empty category caches under "wallpaper_list_F" plus filter, for example
        // "wallpaper_list_F" + "12" gives "wallpaper_list_F12"; otherwise the key is
        // "wallpaper_list_C" plus the category.
        if (TextUtils.isEmpty(category)) {
            prefs.putString(StatusBuilder.newBuilder("wallpaper_list_F").append(filter).toString(), response);
        } else {
            prefs.putString(StatusBuilder.newBuilder("wallpaper_list_C").append(category).toString(), response);
        }
        // Parsing happens after the cache write, so even a reply that fails to parse is stored.
        try {
            model = JsonParser.getInstance().parse(WallpaperList.class, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A failed parse still reaches onSuccess as the empty list created above.
        try {
            callback.onSuccess(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
