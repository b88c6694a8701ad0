/*
 * When the silent login request fails, replays the last response saved under the silent_login
 * preference through onSuccess. If nothing is saved, it passes the failure message to onError.
 */
package dark.black.live.wallpapers.Api;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import dark.black.live.wallpapers.Model.DataListModel;

import json.JsonParser;

import network.ApiCallback;

public final class SilentLoginErrorListener implements Response.ErrorListener {
    public final ads.PrefsHelper prefs;
    public final ApiCallback listener;

    public SilentLoginErrorListener(ads.PrefsHelper prefs, ApiCallback listener) {
        this.prefs = prefs;
        this.listener = listener;
    }

    @Override
    public final void onErrorResponse(VolleyError error) {

        // SilentLoginListener writes this key with the raw body of every successful response.
        String cached = prefs.getString("silent_login");

        if (TextUtils.isEmpty(cached)) {
            try {
                listener.onError(error.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // If the cached JSON fails to parse, onSuccess still runs with an empty DataListModel.
            DataListModel dataListModel = new DataListModel();
            try {
                dataListModel = JsonParser.getInstance().fromJson(DataListModel.class, cached);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                listener.onSuccess(dataListModel);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
