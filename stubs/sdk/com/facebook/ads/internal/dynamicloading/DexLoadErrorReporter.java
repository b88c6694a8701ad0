// Stand-in for Meta Audience Network's DexLoadErrorReporter (not served): adds the app and session to
// an error report.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class DexLoadErrorReporter {
    public static void a(Context context, JSONObject data, String sessionId) {
        try {
            data.put("app_package", context.getPackageName());
            data.put("session_id", sessionId);
        } catch (JSONException e) {
            Log.e("FBAudienceNetwork", "Can't add report fields.", e);
        }
    }
}
