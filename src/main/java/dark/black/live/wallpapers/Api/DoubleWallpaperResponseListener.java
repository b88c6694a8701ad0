/*
 * Saves every raw double-wallpaper reply under "double_wallpaper" for DoubleWallpaperErrorListener
 * to fall back on. It then parses the reply into a DoubleWallsClass and delivers it through
 * onSuccess.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Model.DoubleWallsClass;

import network.ApiCallback;

import json.JsonParser;

public final class DoubleWallpaperResponseListener implements Response.Listener<String> {
    public final PrefsHelper prefs;
    public final ApiCallback callback;

    public DoubleWallpaperResponseListener(PrefsHelper prefs, ApiCallback callback) {
        this.prefs = prefs;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // The reply is stored before parsing, so even a body that fails to parse replaces the
        // cached copy.
        prefs.putString("double_wallpaper", response);
        // Used as-is when parsing throws, so onSuccess always gets a non-null model from this
        // path.
        DoubleWallsClass model = new DoubleWallsClass();
        try {
            model = JsonParser.getInstance().parse(DoubleWallsClass.class, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            callback.onSuccess(model);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
