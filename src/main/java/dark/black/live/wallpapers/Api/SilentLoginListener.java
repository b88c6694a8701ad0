/*
 * Handles a successful silent login by saving the raw JSON to preferences, then delivering the
 * parsed DataListModel to the callback.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import dark.black.live.wallpapers.Model.DataListModel;

import json.JsonParser;

import network.ApiCallback;

public final class SilentLoginListener implements Response.Listener<String> {
    public final ads.PrefsHelper prefs;
    public final ApiCallback listener;

    public SilentLoginListener(ads.PrefsHelper prefs, ApiCallback listener) {
        this.prefs = prefs;
        this.listener = listener;
    }

    @Override
    public final void onResponse(String json) {
        // The body is saved before parsing, so even one that fails to parse replaces the copy
        // SilentLoginErrorListener falls back to.
        prefs.putString("silent_login", json);

        // The empty default lets onSuccess run even when parsing throws.
        DataListModel dataListModel = new DataListModel();
        try {
            dataListModel = JsonParser.getInstance().fromJson(DataListModel.class, json);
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
