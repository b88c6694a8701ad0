/*
 * Parses the reply for disabling a live wallpaper into a WallpaperList. The model goes to
 * onSuccess only when its status text equals "1" ignoring case; otherwise its message goes to
 * onError.
 */
package dark.black.live.wallpapers.Api;

import com.android.volley.Response;

import dark.black.live.wallpapers.Model.WallpaperList;

import network.ApiCallback;


import json.JsonParser;

import strings.StatusBuilder;

public final class DisableLiveWallpaperResponseListener implements Response.Listener<String> {
    public final ApiCallback callback;

    public DisableLiveWallpaperResponseListener(ApiCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(String response) {
        // Stays as the empty default when parsing throws, so the status check below still has a
        // model.
        WallpaperList model = new WallpaperList();

        try {
            model = JsonParser.getInstance().parse(WallpaperList.class, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other status, or a failed parse, goes to onError.
        if (StatusBuilder.newBuilder("").append(model.getStatus()).toString().equalsIgnoreCase("1")) {
            try {
                callback.onSuccess(model);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // This call sits outside any try block, so an exception from onError propagates out of
            // onResponse.
            callback.onError(model.getMsg());
        }
    }
}
