/*
 * Answers a failed favourites fetch from the reply that FavouriteListResponseListener last saved
 * under "get_fav_wall". A saved copy is parsed into a FavouriteListModel and sent to onSuccess.
 * With nothing saved, the VolleyError message, possibly null, goes to onError.
 */
package dark.black.live.wallpapers.Api;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Model.FavouriteListModel;

import network.ApiCallback;

import json.JsonParser;

public final class FavouriteListErrorListener implements Response.ErrorListener {
    public final PrefsHelper prefs;
    public final ApiCallback callback;

    public FavouriteListErrorListener(PrefsHelper prefs, ApiCallback callback) {
        this.prefs = prefs;
        this.callback = callback;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
        // Fall back to the last cached response when one is stored
        String savedResponse = prefs.getString("get_fav_wall");
        // True for a null or empty saved string, so only a non-empty cached reply takes the
        // success path.
        if (TextUtils.isEmpty(savedResponse)) {
            try {
                callback.onError(error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // Stays empty if the cached text does not parse, and that empty model is still
            // reported as success.
            FavouriteListModel cachedModel = new FavouriteListModel();
            try {
                cachedModel = JsonParser.getInstance().parse(FavouriteListModel.class, savedResponse);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Exceptions from onSuccess are printed, so a failing callback does not escape the
            // error handler.
            try {
                callback.onSuccess(cachedModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
