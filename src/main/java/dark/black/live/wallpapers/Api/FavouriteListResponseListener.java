/*
 * Writes each raw favourites reply under "get_fav_wall", the key FavouriteListErrorListener reads.
 * It then parses the reply into a FavouriteListModel and passes it to onSuccess.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Model.FavouriteListModel;

import network.ApiCallback;

import json.JsonParser;

public final class FavouriteListResponseListener implements Response.Listener<String> {
    public final PrefsHelper prefs;
    public final ApiCallback callback;

    public FavouriteListResponseListener(PrefsHelper prefs, ApiCallback callback) {
        this.prefs = prefs;
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // The cache is written before parsing, so an unparseable body still overwrites the last
        // good copy.
        prefs.putString("get_fav_wall", response);
        // Sent to onSuccess unchanged when parsing throws.
        FavouriteListModel model = new FavouriteListModel();
        try {
            model = JsonParser.getInstance().parse(FavouriteListModel.class, response);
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
