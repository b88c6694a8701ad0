package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import dark.black.live.wallpapers.Model.FavouriteListModel;

import network.ApiCallback;

import org.json.JSONException;

import json.JsonParser;

/**
 * Parses the set-favourite reply into a FavouriteListModel and gives it to onSuccess, with no
 * status check.
 */
public final class SetFavouriteResponseListener implements Response.Listener<String> {
    public final ApiCallback callback;

    public SetFavouriteResponseListener(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // Left in place when parsing throws, so onSuccess still gets a model.
        FavouriteListModel model = new FavouriteListModel();
        try {
            model = JsonParser.getInstance().parse(FavouriteListModel.class, response);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            callback.onSuccess(model);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
