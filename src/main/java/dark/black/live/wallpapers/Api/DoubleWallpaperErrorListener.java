/*
 * Answers a failed double-wallpaper fetch from the reply that DoubleWallpaperResponseListener last
 * saved under "double_wallpaper". With a saved copy, the callback gets a parsed model through
 * onSuccess. Without one, it gets the VolleyError message through onError.
 */
package dark.black.live.wallpapers.Api;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Model.DoubleWallsClass;

import network.ApiCallback;

import json.JsonParser;

public final class DoubleWallpaperErrorListener implements Response.ErrorListener {
    public final PrefsHelper prefs;
    public final ApiCallback callback;

    public DoubleWallpaperErrorListener(PrefsHelper prefs, ApiCallback callback) {
        this.prefs = prefs;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Fall back to the last cached response when one is stored
        String savedResponse = prefs.getString("double_wallpaper");
        // TextUtils.isEmpty is true for both null and "", so a missing key and an empty saved
        // reply both lead to onError.
        if (TextUtils.isEmpty(savedResponse)) {
            try {
                callback.onError(error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // If the saved text fails to parse, this empty model is still delivered through
            // onSuccess, not onError.
            DoubleWallsClass cachedModel = new DoubleWallsClass();
            try {
                cachedModel = JsonParser.getInstance().parse(DoubleWallsClass.class, savedResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                callback.onSuccess(cachedModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
