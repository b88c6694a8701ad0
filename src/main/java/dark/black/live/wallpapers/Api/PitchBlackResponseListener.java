/*
 * Stores each raw pitch-black reply under "pitchblack_wallpapers" for PitchBlackErrorListener's
 * fallback. It then parses the reply into a WallpaperList and hands it to onSuccess.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Model.WallpaperList;

import network.ApiCallback;

import json.JsonParser;

public final class PitchBlackResponseListener implements Response.Listener<String> {
    public final PrefsHelper prefs;
    public final ApiCallback callback;

    public PitchBlackResponseListener(PrefsHelper prefs, ApiCallback callback) {
        this.prefs = prefs;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // Saved before parsing, so a body that will not parse still replaces the cached one.
        prefs.putString("pitchblack_wallpapers", response);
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
