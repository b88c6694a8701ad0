package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import dark.black.live.wallpapers.Model.WallpaperList;


import network.ApiCallback;

import json.JsonParser;

import strings.StatusBuilder;

/**
 * Passes a parsed delete result on only when its status reads "1".
 */
public final class DeleteWallpaperResponseListener implements Response.Listener<String> {
    public final ApiCallback callback;

    public DeleteWallpaperResponseListener(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        WallpaperList model = new WallpaperList();

        try {
            model = JsonParser.getInstance().parse(WallpaperList.class, response);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Appending to an empty builder turns the status into text, so "1" matches whatever type
        // getStatus returns. Any other status, or a failed parse, goes to onError.
        if (StatusBuilder.newBuilder("").append(model.getStatus()).toString().equalsIgnoreCase("1")) {
            try {
                callback.onSuccess(model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            callback.onError(model.getMsg());
        }
    }
}
