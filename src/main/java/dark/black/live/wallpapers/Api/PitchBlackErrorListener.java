/*
 * Falls back to the reply that PitchBlackResponseListener last saved under "pitchblack_wallpapers"
 * when the pitch-black fetch fails. A stored copy is parsed and sent to onSuccess. With none
 * stored, the VolleyError message, which can be null, goes to onError.
 */
package dark.black.live.wallpapers.Api;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Model.WallpaperList;

import network.ApiCallback;

import json.JsonParser;

public final class PitchBlackErrorListener implements Response.ErrorListener {
    public final PrefsHelper prefs;
    public final ApiCallback callback;

    public PitchBlackErrorListener(PrefsHelper prefs, ApiCallback callback) {
        this.prefs = prefs;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // Fall back to the last cached response when one is stored
        String savedResponse = prefs.getString("pitchblack_wallpapers");
        // A null or empty stored string both count as nothing cached.
        if (TextUtils.isEmpty(savedResponse)) {
            try {
                callback.onError(error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // If the stored text fails to parse, this empty list is what onSuccess receives.
            WallpaperList cachedResult = new WallpaperList();
            try {
                cachedResult = JsonParser.getInstance().parse(WallpaperList.class, savedResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                callback.onSuccess(cachedResult);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
