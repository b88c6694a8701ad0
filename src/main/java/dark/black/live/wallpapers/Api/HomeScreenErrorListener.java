/*
 * Handles a failed home request by falling back to the stored "home_screen_new" text, which a
 * fresh HomeScreenListener parses as if it had just arrived. With no stored copy, the error
 * message goes to the callback instead.
 */
package dark.black.live.wallpapers.Api;

import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;

import ads.PrefsHelper;
import network.ApiCallback;

/**
 * On a network error, replays the home response last cached by HomeScreenListener, if any.
 */
public final class HomeScreenErrorListener implements Response.ErrorListener {
    public final ApiCallback listener;
    public final PrefsHelper settings;

    public HomeScreenErrorListener(PrefsHelper prefsHelper, ApiCallback apiCallback) {
        this.settings = prefsHelper;
        this.listener = apiCallback;
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        String cached = this.settings.getString("home_screen_new");
        if (TextUtils.isEmpty(cached)) {
            try {
                // The message may be null and is passed on unchanged; an exception thrown by the
                // callback is only printed.
                this.listener.onError(volleyError.getMessage());
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The same settings and callback are reused, so the cached text reaches the callback
            // through the normal response path.
            new HomeScreenListener(this.settings, this.listener).onResponse(cached);
        }
    }
}
