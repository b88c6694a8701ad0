/*
 * On a failed trending request, replays the last reply that TrendingListener cached under
 * trending_wallpapers as a success, and reports the error only when nothing is cached.
 */
package dark.black.live.wallpapers.Api;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import dark.black.live.wallpapers.Model.WallpaperList;

import ads.PrefsHelper;
import network.ApiCallback;
import json.JsonParser;

public final class TrendingErrorListener implements Response.ErrorListener {
    public final ApiCallback listener;
    public final PrefsHelper settings;

    public TrendingErrorListener(PrefsHelper prefsHelper, ApiCallback apiCallback) {
        this.settings = prefsHelper;
        this.listener = apiCallback;
    }

    public void onErrorResponse(VolleyError volleyError) {
        String str = this.settings.getString("trending_wallpapers");
        WallpaperList wallPaperList;
        // A missing or empty cache sends the Volley message, which may be null, to onError.
        if (TextUtils.isEmpty(str)) {
            try {
                this.listener.onError(volleyError.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            wallPaperList = new WallpaperList();
            try {
                // If the cached text does not parse, the fresh empty WallpaperList goes to
                // onSuccess instead.
                wallPaperList = (WallpaperList) JsonParser.getMapper().parseObject(WallpaperList.class, str);
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                this.listener.onSuccess(wallPaperList);
            } catch (Exception e22) {
                e22.printStackTrace();
            }
        }
    }
}
