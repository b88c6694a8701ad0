/*
 * Builds the form params shared by the request classes here and queues requests. addCommonParams,
 * called from their getParams, adds the secret-key fields when the controller's logic allows it,
 * then the package name, version code and language. Each queue method pairs one request with a
 * response listener and an error listener around the caller's ApiCallback and passes it to
 * ActionCallback.getInstance(context).addRequest. The fetch, update and like methods only forward
 * to those queue methods.
 */
package dark.black.live.wallpapers.Api;

import android.content.Context;
import android.content.ContextWrapper;
import android.text.TextUtils;

import com.google.android.material.datepicker.AppUtils;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import ads.PrefsHelper;
import network.ActionCallback;
import network.ApiCallback;

public abstract class RequestHelper {
    public static void addCommonParams(Map params) {
        // Stays false if getting the flag throws anywhere along the controller chain, so the
        // secret fields are then left out.
        boolean checkSecrets = false;
        try {
            checkSecrets = ControllerSingleton.getInstance().getDataList().getLogic().IsSecretPassed();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // All the puts share this one try, so an exception at any step leaves every later key out
        // of the map; the method itself never throws.
        try {
            if(checkSecrets) {
                // The key is AppUtils.md5 over time, device id and i joined as strings; time_in_millis
                // sends the same time value so both sides match.
                long time = Calendar.getInstance().getTimeInMillis();
                String i = AppUtils.getKeySalt(BlackWallpaperApplication.appContext);
                String AppSecretKey = "";
                AppSecretKey = AppUtils.md5("" + time + AppUtils.getDeviceId(BlackWallpaperApplication.appContext) + i);
                params.put("app_secret_key", AppSecretKey);
                params.put("time_in_millis", "" + time);
                params.put("user_device_serial_no", "" + AppUtils.getDeviceId(BlackWallpaperApplication.appContext));
            }
            // Added whenever no earlier step threw, whatever checkSecrets was.
            params.put("pkg_name", "" + BlackWallpaperApplication.appContext.getPackageName());
            params.put("app_version", "" + AppUtils.getVersionCode(BlackWallpaperApplication.appContext));
            PrefsHelper prefsHelper = PrefsHelper.getInstance(BlackWallpaperApplication.appContext);
            String currentLangCode = "";
            // A stored language code wins; otherwise it falls back to AppUtils.getDeviceLanguage.
            if(!TextUtils.isEmpty(prefsHelper.getLangCode())){
                currentLangCode = prefsHelper.getLangCode();
            }
            else{
                currentLangCode = AppUtils.getDeviceLanguage(BlackWallpaperApplication.appContext);
            }
            // The empty-string prefix turns a null language code into the text null rather than a
            // null value.
            params.put("lang_code", "" + currentLangCode);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        return;
    }

    /**
     * The error listener is built without the callback, so only the response listener can report
     * to it; settings goes to the request itself.
     */
    public static void setFavourite(Context context, String imgId, String value, String isStaticWall, ApiCallback listener) {
        PrefsHelper settings = PrefsHelper.getInstance(context);
        SetFavouriteResponseListener responseListener = new SetFavouriteResponseListener(listener);
        SetFavouriteErrorListener errorListener = new SetFavouriteErrorListener();
        SetFavouriteRequest request = new SetFavouriteRequest(responseListener, errorListener, settings, imgId, value, isStaticWall);
        final ActionCallback instance = ActionCallback.getInstance(context);
        instance.addRequest(request);
    }

    /**
     * Queues the silent login; its reply carries the user, the config and the categories.
     */
    public static void silentLogin(Context context, String userId, ApiCallback listener) {
        // Prefs come from the application context, while the request and the queue use the context
        // that is passed in.
        PrefsHelper prefsHelper = PrefsHelper.getInstance(BlackWallpaperApplication.appContext);
        SilentLoginListener silentLoginListener = new SilentLoginListener(prefsHelper, listener);
        SilentLoginErrorListener silentLoginErrorListener = new SilentLoginErrorListener(prefsHelper, listener);
        SilentLoginRequest silentLoginRequest = new SilentLoginRequest(context, silentLoginErrorListener, silentLoginListener, userId);
        final ActionCallback instance = ActionCallback.getInstance(context);
        instance.addRequest(silentLoginRequest);
    }

    /**
     * TrendingListener stores each reply under trending_wallpapers and TrendingErrorListener
     * replays that stored reply when the request fails, so the caller can get onSuccess with
     * cached data.
     */
    public static void requestTrendingWallpapers(Context context, String nextPageId, ApiCallback listener) {
        PrefsHelper instance = PrefsHelper.getInstance(BlackWallpaperApplication.appContext);
        TrendingListener trendingListener = new TrendingListener(instance, listener);
        TrendingErrorListener trendingErrorListener = new TrendingErrorListener(instance, listener);
        AiWallpapersRequest aiWallpapersRequest = new AiWallpapersRequest(context, trendingErrorListener, trendingListener, nextPageId);
        final ActionCallback instance1 = ActionCallback.getInstance(context);
        instance1.addRequest(aiWallpapersRequest);
    }

   /**
    * The argument order differs: this method takes categoryId, usedIds, filter, but
    * WallpaperListRequest takes filter, usedIds, categoryId, so keep the two in line when changing
    * either.
    */
   public static void requestWallpaperList(Context context, String categoryId, String usedIds, String filter, ApiCallback listener) {
        PrefsHelper prefs = PrefsHelper.getInstance(BlackWallpaperApplication.appContext);
        WallpaperListResponseListener responseListener = new WallpaperListResponseListener(categoryId, prefs, filter, listener);
        WallpaperListErrorListener callbackListener = new WallpaperListErrorListener(categoryId, prefs, filter, listener);
        WallpaperListRequest wallpaperListRequest = new WallpaperListRequest(responseListener, callbackListener, filter, usedIds, categoryId, context);
        final ActionCallback actionCallback = ActionCallback.getInstance(context);
        actionCallback.addRequest(wallpaperListRequest);
    }

    /**
     * Prefs here come from the given context, unlike requestWallpaperList, which uses the
     * application context; keyword and keywordSave go to the request.
     */
    public static void searchWallpapers(Context context, String usedIds, String keyword, boolean keywordSave, ApiCallback listener) {
        PrefsHelper settings = PrefsHelper.getInstance(context);
        SearchWallpapersResponseListener wallpaperListResponseListener = new SearchWallpapersResponseListener(listener);
        SearchWallpapersErrorListener errorListener = new SearchWallpapersErrorListener(listener);
        SearchWallpapersRequest searchWallpapersRequest = new SearchWallpapersRequest(wallpaperListResponseListener, errorListener, settings, usedIds, context, keyword, keywordSave);
        final ActionCallback actionCallback = ActionCallback.getInstance(context);
        actionCallback.addRequest(searchWallpapersRequest);

    }

    /**
     * Takes a ContextWrapper because AutoChangerRequest's constructor requires one for its device
     * id lookup.
     */
    public static void sendAutoChangerRequest(ContextWrapper context, ApiCallback listener) {
        AutoChangerResponseListener responseListener = new AutoChangerResponseListener(listener);
        AutoChangerErrorListener errorListener = new AutoChangerErrorListener(listener);
        AutoChangerRequest singleRequest = new AutoChangerRequest(responseListener, errorListener, context);
        final ActionCallback callback = ActionCallback.getInstance(context);
        callback.addRequest(singleRequest);
    }

    /**
     * The response listener gets cxt so it can set fcmTokenSend on success; the request receives
     * fcmToken before deviceId, the reverse of this method's parameters.
     */
    public static void sendFcmToken(Context cxt, String deviceId, String fcmToken, ApiCallback listener) {
        UpdateDeviceTokenRequest updateDeviceTokenRequest = new UpdateDeviceTokenRequest(new FcmTokenResponseListener(cxt, listener), new FcmTokenErrorListener(listener), fcmToken, deviceId);
        final ActionCallback instance = ActionCallback.getInstance(cxt);
        instance.addRequest(updateDeviceTokenRequest);
    }

    /**
     * Next page of a category (or, with an empty category, of a filter) for the pager.
     */
    public static void fetchWallpapers(Context context, String categoryId, String usedIds, String filter, ApiCallback listener) {
        // Passes its arguments straight through in the same order.
        requestWallpaperList(context, categoryId, usedIds, filter, listener);
    }

    /**
     * Next page of the AI (trending) list for the pager.
     */
    public static void fetchOtherWallpapers(Context context, String usedIds, ApiCallback listener) {
        // usedIds becomes the nextPageId of requestTrendingWallpapers.
        requestTrendingWallpapers(context, usedIds, listener);
    }

    /**
     * Like ("0") or unlike ("1") of a static wallpaper (isStaticWall "0").
     */
    public static void updateLike(Context context, String imgId, String value, String isStaticWall, ApiCallback listener) {
        // Same body as sendLikeAction; isStaticWall is sent as the caller gives it and is not set
        // here.
        setFavourite(context, imgId, value, isStaticWall, listener);
    }

    /**
     * Like ("0") or unlike ("1") of a live wallpaper (isStaticWall "1").
     */
    public static void sendLikeAction(Context context, String imgId, String value, String isStaticWall, ApiCallback listener) {
        // Forwards to setFavourite with every argument unchanged.
        setFavourite(context, imgId, value, isStaticWall, listener);
    }
}
