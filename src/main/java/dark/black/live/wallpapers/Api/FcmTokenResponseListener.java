/*
 * Handles the device token update reply. It parses the reply into a WallpaperList; on status 1 it
 * marks the token as sent in preferences and calls onSuccess, and otherwise it passes the reply's
 * message to onError.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;

import com.android.volley.Response;

import dark.black.live.wallpapers.Model.WallpaperList;

import text.KeyBuilder;
import ads.PrefsHelper;
import network.ApiCallback;
import json.JsonParser;

public final class FcmTokenResponseListener implements Response.Listener<String> {
    public final Context context;
    public final ApiCallback listener;

    public FcmTokenResponseListener(Context context, ApiCallback apiCallback) {
        this.context = context;
        this.listener = apiCallback;
    }

    public void onResponse(String response) {
        PrefsHelper settings = PrefsHelper.getInstance(this.context);
        WallpaperList wallPaperList = new WallpaperList();
        try {
            wallPaperList = (WallpaperList) JsonParser.getMapper().parseObject(WallpaperList.class, response);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Any other status, or a failed parse, goes to onError.
        if ((KeyBuilder.of("").append(wallPaperList.getStatus()).toString()).equalsIgnoreCase("1")) {
            try {
                // commit writes synchronously, so the flag is stored before onSuccess runs;
                // exceptions from either step are only logged.
                settings.preferences.edit().putBoolean("fcmTokenSend", true).commit();
                this.listener.onSuccess(wallPaperList);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        } else {
            // Not wrapped in a try, so an exception thrown by onError reaches whoever called
            // onResponse.
            this.listener.onError(wallPaperList.getMsg());
        }
    }
}
