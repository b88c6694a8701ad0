/*
 * Combines many unrelated callbacks in one class: the type chosen at construction decides which
 * behaviour runs, and payload holds the object that behaviour works on. Notification helpers read
 * string values from a Bundle payload, accept short "gcm.n." keys as well as their long
 * "gcm.notification." forms, and parse them as booleans, integers, JSON arrays or localized
 * resource strings. Other paths wrap Glide resources, write streams to files, apply window insets
 * to an app bar or bottom bar, store and upload a messaging token, react to favourite and in-app
 * update results, and build loaders and fetchers. Each method casts payload to the class it
 * expects, so it must only be called on an instance built with the matching type and payload.
 */
package app.support;

import app.splitinstall.DownloadConfig;
import app.splitinstall.ProviderWrapper;

import android.content.Context;
import android.content.IntentSender;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.util.ObjectsCompat;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import app.loader.AssetLoader;
import app.loader.ContextLoader;
import model.LoadRequest;
import model.LoaderFactory;
import com.bumptech.glide.load.model.AssetUriLoader.AssetFetcherFactory;
import model.Loader;

import com.bumptech.glide.load.data.k_2;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import app.bar.AppBarLayout;

import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.Activity.ViewpagerWallpaperActivity;
import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.inAppUpdate.InAppUpdateManager;

import appupdate.ProviderFactory;

import app.listeners.BannerAdActivity;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.InstallStatus;
import com.google.android.play.core.install.model.UpdateAvailability;

import appupdate.Provider;

import com.bumptech.glide.load.Encoder;

import network.ApiCallback;

import app.inject.EmptyHolder;
import app.inject.EmptyHolderFactory;
import checks.NullChecks;

import app.bar.BottomBar;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder;

import com.bumptech.glide.load.engine.Resource;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import com.bumptech.glide.load.resource.bitmap.LazyBitmapDrawableResource;

import app.module.ServiceModule;

import app.data.DataSource;

import app.setup.Setup;

import app.state.CallbackState;

import app.callback.FetchCallback;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Arrays;
import java.util.HashSet;
import java.util.MissingFormatArgumentException;

import org.json.JSONArray;
import org.json.JSONException;

public final class WallpaperCallback implements LoaderFactory, AssetFetcherFactory, ResourceTranscoder, Provider, OnApplyWindowInsetsListener, ProviderFactory, EmptyHolderFactory, OnCompleteListener, ApiCallback, Encoder, ads.RetryListener {
    public static volatile WallpaperCallback instance;
    // Selects which of the merged behaviours this instance performs.
    public final int type;
    /**
     * Its runtime class depends on type, for example a Bundle, Resources, an activity, an array
     * pool or a bar view. Methods cast it without checking.
     */
    public Object payload;

    public WallpaperCallback(Resources resources) {
        this.type = 7;
        this.payload = resources;
    }

    /**
     * The setup argument is not kept; payload becomes a CallbackState built around this instance.
     */
    public WallpaperCallback(Setup setup) {
        this.type = 4;
        this.payload = new CallbackState(this);
    }

    public WallpaperCallback(Object payload, int type) {
        this.type = type;
        this.payload = payload;
    }

    /**
     * Types 8 and 14 leave payload null; any other type starts with an empty HashSet.
     */
    public WallpaperCallback(int type) {
        this.type = type;
        if (type != 8) {
            if (type != 14) {
                this.payload = new HashSet();
                return;
            }
            return;
        }
        this.payload = null;
    }

    /**
     * Type 15 copies the bundle, so later puts or removes on the caller's bundle are not seen by
     * the notification getters.
     */
    public WallpaperCallback(Bundle bundle) {
        this.type = 15;
        this.payload = new Bundle(bundle);
    }

    /**
     * True for "1" or for "true" in any letter case. A missing key gives null, which both tests
     * treat as false.
     */
    public final boolean getBoolean(String str) {
        String notificationValue = getNotificationValue(str);
        return "1".equals(notificationValue) || Boolean.parseBoolean(notificationValue);
    }

    /**
     * Gives null for a missing or empty value. "12" gives 12, while "abc" logs a warning and gives
     * null instead of throwing.
     */
    public final Integer getInteger(String str) {
        String notificationValue = getNotificationValue(str);
        if (TextUtils.isEmpty(notificationValue)) {
            return null;
        }
        try {
            return Integer.valueOf(Integer.parseInt(notificationValue));
        } catch (NumberFormatException unused) {
            Log.w("NotificationParams", "Couldn't parse value of " + stripNotificationPrefix(str) + "(" + notificationValue + ") into an int");
            return null;
        }
    }

    /**
     * Returns null both for a missing value and for text that is not a JSON array, logging only
     * the latter, so callers treat malformed data like absent data.
     */
    public final JSONArray getJsonArray(String str) {
        String notificationValue = getNotificationValue(str);
        if (TextUtils.isEmpty(notificationValue)) {
            return null;
        }
        try {
            return new JSONArray(notificationValue);
        } catch (JSONException unused) {
            Log.w("NotificationParams", "Malformed JSON for key " + stripNotificationPrefix(str) + ": " + notificationValue + ", falling back to default");
            return null;
        }
    }

    /**
     * Reads the flag from the given bundle, not from payload, under both the short and the long
     * key form; only the exact string "1" counts as set.
     */
    public static boolean isEnabledFlag(Bundle bundle) {
        return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(bundle.getString("gcm.n.e".replace("gcm.n.", "gcm.notification.")));
    }

    /**
     * Drops the six-character "gcm.n." prefix for log messages, so "gcm.n.title" becomes "title".
     * Other keys, long-form ones included, pass through unchanged.
     */
    public static String stripNotificationPrefix(String str) {
        return str.startsWith("gcm.n.") ? str.substring(6) : str;
    }

    @Override
    public final Resource transcode(Resource resourceValue, Options options) {
        Resources resources = (Resources) this.payload;
        // A null input yields null. Otherwise the resource is wrapped so that the stored Resources
        // make the drawable lazily.
        if (resourceValue == null) {
            return null;
        }
        return LazyBitmapDrawableResource.obtain(resources, resourceValue);
    }

    @Override
    public final Object get() {
        DataSource dataSource = ((ServiceModule) this.payload).dataSource;
        NullChecks.checkNotNull(dataSource);
        return dataSource;
    }

    /**
     * str is the package searched for the string resource and str2 is the notification key. A
     * literal value under the key wins. Failing that, the key plus "_loc_key" names a string
     * resource, and the key plus "_loc_args" supplies format arguments. For example, with no
     * "gcm.n.body" value, "gcm.n.body_loc_key" = "greeting" and "gcm.n.body_loc_args" = ["5"], the
     * result is the greeting resource formatted with "5".
     */
    public final String getLocalizedString(String str, Resources resources, String str2) {
        String str3 = null;
        String notificationValue = getNotificationValue(str2);
        if (!TextUtils.isEmpty(notificationValue)) {
            return notificationValue;
        }
        String notificationValue2 = getNotificationValue(str2.concat("_loc_key"));
        if (TextUtils.isEmpty(notificationValue2)) {
            return null;
        }
        int identifier = resources.getIdentifier(notificationValue2, "string", str);
        // Identifier 0 means the package has no such string resource, so null is returned and the
        // caller's default is used.
        if (identifier == 0) {
            Log.w("NotificationParams", stripNotificationPrefix(str2.concat("_loc_key")) + " resource not found: " + str2 + " Default value will be used.");
            return null;
        }
        JSONArray jsonArray = getJsonArray(str2.concat("_loc_args"));
        String[] strArr = jsonArray == null ? null : new String[jsonArray.length()];
        // When there is no argument array, or it is malformed, the resource text is returned
        // without formatting.
        if (strArr == null) {
            return resources.getString(identifier);
        }
        for (int i10 = 0; i10 < strArr.length; i10++) {
            // optString turns each element into text, so numbers and booleans are passed as their
            // string forms.
            strArr[i10] = jsonArray.optString(i10);
        }
        // If the resource has more placeholders than there are arguments, formatting throws, and
        // the method logs and returns null.
        try {
            str3 = resources.getString(identifier, (Object[]) strArr);
        } catch (MissingFormatArgumentException e6) {
            Log.w("NotificationParams", "Missing format argument for " + stripNotificationPrefix(str2) + ": " + Arrays.toString(strArr) + " Default value will be used.", e6);
        }
        return str3;
    }

    /**
     * The exact key is tried first. The long form is used only when the short key is absent and
     * the long key exists; otherwise the original key is read, which can give null.
     */
    public final String getNotificationValue(String str) {
        // Falls back to the long "gcm.notification." form of a short "gcm.n." key.
        if (!((Bundle) this.payload).containsKey(str) && str.startsWith("gcm.n.")) {
            // The guard above already ensures the prefix, so this always builds the long form, and
            // replace rewrites every occurrence of "gcm.n.".
            String replace = !str.startsWith("gcm.n.") ? str : str.replace("gcm.n.", "gcm.notification.");
            if (((Bundle) this.payload).containsKey(replace)) {
                str = replace;
            }
        }
        return ((Bundle) this.payload).getString(str);
    }

    /**
     * Reached from onSuccess for every type except 26. Type 22 closes the thumbnail screen. Type
     * 23 and all other types hide the progress view, show the like view and toast a message: the
     * set_fav_succ string for video, the remove_fav string otherwise.
     */
    public final void handleFavoriteChange(Object apiResponse) {
        Context context;
        switch (this.type) {
            case 22:
                ((ThumbImageActivity) this.payload).finish();
                return;
            case 23:
                ((VideoActivity) this.payload).findViewById(R.id.p).setVisibility(View.GONE);
                ((VideoActivity) this.payload).findViewById(R.id.likeWallpaper).setVisibility(View.VISIBLE);
                context = (VideoActivity) this.payload;
                Toast.makeText(context, context.getString(R.string.set_fav_succ), Toast.LENGTH_SHORT).show();
                return;
            default:
                ((ViewpagerWallpaperActivity) this.payload).findViewById(R.id.p).setVisibility(View.GONE);
                ((ViewpagerWallpaperActivity) this.payload).findViewById(R.id.likeWallpaper).setVisibility(View.VISIBLE);
                context = (ViewpagerWallpaperActivity) this.payload;
                Toast.makeText(context, context.getString(R.string.remove_fav), Toast.LENGTH_SHORT).show();
                return;
        }
    }

    /**
     * Keeps only keys that start with "google.c.a." and the "from" key. The loop walks the
     * payload's key set while removing from the copy, so the set being iterated is never changed.
     */
    public final Bundle filterBundle() {
        Bundle bundle = new Bundle((Bundle) this.payload);
        for (String str : ((Bundle) this.payload).keySet()) {
            if (!(str.startsWith("google.c.a.") || str.equals("from"))) {
                bundle.remove(str);
            }
        }
        return bundle;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Type 9 updates an AppBarLayout and any other type updates a BottomBar. Both return the
        // insets as they were received, without consuming them.
        switch (this.type) {
            case 9:
                AppBarLayout appBarLayout = (AppBarLayout) this.payload;
                appBarLayout.getClass();
                // Insets are recorded only when the bar fits system windows; otherwise null is
                // stored, which clears any earlier value.
                WindowInsetsCompat windowInsetsCompat2 = ViewCompat.getFitsSystemWindows(appBarLayout) ? windowInsetsCompat : null;
                // Work is done only when the insets change, which avoids a relayout on every pass.
                // The bar draws only when it has a status bar foreground and a positive top inset.
                if (!ObjectsCompat.equals(appBarLayout.lastInsets, windowInsetsCompat2)) {
                    appBarLayout.lastInsets = windowInsetsCompat2;
                    appBarLayout.setWillNotDraw(!(appBarLayout.statusBarForeground != null && appBarLayout.getTopInset() > 0));
                    appBarLayout.requestLayout();
                    break;
                }
                break;
            default:
                BottomBar bottomBar = (BottomBar) this.payload;
                // The bottom, left and right insets are stored before applyInsets so that it reads
                // the new values.
                bottomBar.bottomInset = windowInsetsCompat.getSystemWindowInsetBottom();
                bottomBar.leftInset = windowInsetsCompat.getSystemWindowInsetLeft();
                bottomBar.rightInset = windowInsetsCompat.getSystemWindowInsetRight();
                bottomBar.applyInsets();
                break;
        }
        return windowInsetsCompat;
    }

    @Override
    public final Object getWrappedProvider() {
        // The wrapped factory's result must be a DownloadConfig, or the cast fails.
        Object provided = ((ProviderFactory) this.payload).getWrappedProvider();
        return new ProviderWrapper((DownloadConfig) provided);
    }

    @Override
    public final void onComplete(Task task) {
        try {
            // A failed task only logs a warning; nothing is stored or sent.
            if (!task.isSuccessful()) {
                android.util.Log.w("MainActivity", "Fetching FCM registration token failed");
                return;
            }
            String str = (String) task.getResult();
            android.util.Log.e("MainActivity getToken", "token received");
            // commit writes synchronously, so the token is saved under "fcmToken" before the
            // upload starts.
            SharedPreferences.Editor editor = ((MainActivity) this.payload).prefs.preferences.edit();
            editor.putString("fcmToken", str);
            editor.commit();
            String userId = ((MainActivity) this.payload).prefs.getUserId();
            RequestHelper.sendFcmToken(((MainActivity) this.payload).getApplicationContext(), userId, str, new FetchCallback(this, 14));
        } catch (Exception e6) {
            e6.printStackTrace();
        }
    }

    @Override
    public final String toString() {
        // Type 17 returns the wrapped URL's text; every other type uses Object's default form.
        switch (this.type) {
            case 17:
                return ((URL) this.payload).toString();
            default:
                return super.toString();
        }
    }

    @Override
    public final Loader createLoader(LoadRequest loadRequest) {
        // Type 3 builds an asset loader that receives this instance as its fetcher factory. Any
        // other type builds a context loader from the Context payload.
        switch (this.type) {
            case 3:
                return new AssetLoader((AssetManager) this.payload, this);
            default:
                return new ContextLoader((Context) this.payload, 2);
        }
    }

    @Override
    public final void onError(String str) {
    }

    @Override
    public final void onSuccess(Object obj) {
        // For type 26 the result is an AppUpdateInfo; every other type treats the success as a
        // favourite change.
        if (this.type != 26) { handleFavoriteChange(obj); return; }
        AppUpdateInfo updateInfo = (AppUpdateInfo) obj;
        InAppUpdateManager inAppUpdateManager = (InAppUpdateManager) this.payload;
        inAppUpdateManager.installState.updateInfo = updateInfo;
        // When an update has fully downloaded, the existing snackbar is shown if it is hidden, and
        // then the restart prompt is shown.
        if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            Snackbar snackbar = inAppUpdateManager.snackbar;
            if (snackbar != null && !snackbar.isShown()) {
                inAppUpdateManager.snackbar.show();
            }
            InAppUpdateManager.showRestartSnackbar((InAppUpdateManager) this.payload);
        }
        // An immediate update that has already started is resumed with the manager's activity and
        // request code, so the result is delivered to that activity.
        if (updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS) {
            InAppUpdateManager inAppUpdateManager2 = (InAppUpdateManager) this.payload;
            inAppUpdateManager2.getClass();
            try {
                AppUpdateManager appUpdateManager = inAppUpdateManager2.appUpdateManager;
                AppCompatActivity appCompatActivity = inAppUpdateManager2.activity;
                int requestCode = inAppUpdateManager2.updateRequestCode;
                appUpdateManager.getClass();
                appUpdateManager.startUpdateFlowForResult(updateInfo, AppUpdateType.IMMEDIATE, appCompatActivity, requestCode);
            } catch (IntentSender.SendIntentException e6) {
                e6.toString();
                if (inAppUpdateManager2.updateListener != null) {
                    e6.getMessage();
                }
            }
        }
    }

    @Override
    public final boolean encode(Object obj, File file, Options options) {
        InputStream inputStream = (InputStream) obj;
        byte[] bArr = (byte[]) ((ArrayPool) this.payload).get(65536, byte[].class);
        boolean z10 = false;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                int read = inputStream.read(bArr);
                // read returns -1 at end of stream. Each pass writes only the bytes just read, so
                // a 70,000-byte stream may be written as 65536 bytes and then 4464 bytes.
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(bArr, 0, read);
            }
            // Closing inside the try lets a failed close count as an error; the second close in
            // finally has no effect on a stream that is already closed.
            fileOutputStream.close();
            z10 = true;
        } catch (IOException e) {
            if (Log.isLoggable("StreamEncoder", Log.DEBUG)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e);
            }
        } finally {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            ((ArrayPool) this.payload).put(bArr);
        }
        return z10;
    }

    @Override
    public final void onRetry() {
        // Only type 20 acts on a retry, by closing the banner ad screen; every other type ignores
        // it.
        switch (this.type) {
            case 20:
                ((BannerAdActivity) this.payload).finish();
                return;
            default:
                return;
        }
    }

    @Override
    public final k_2 buildFetcher(AssetManager assetManager, String str) {
        // Passes the asset manager and the path through, with the constant 1 as the third
        // argument.
        return new k_2(assetManager, str, 1);
    }

    @Override
    public final Object createEmptyHolder() {
        return new EmptyHolder();
    }
}
