/*
 * WorkManager job that, when the device is online, fetches the wallpaper list synchronously and
 * sets its first entry as the device wallpaper. It blocks on a Volley RequestFuture, which works
 * because doWork runs off the main thread. The image URL is the stored image base URL, then UHD/,
 * then the wallpaper's path. Glide loads it at screen size and hands the bitmap to WallpaperTarget
 * along with the screen_type preference. Failures are printed, and the job reports success either
 * way.
 */
package dark.black.live.wallpapers.AutoWallpaperEngine;

import network.NetworkChecker;

import android.app.WallpaperManager;
import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.android.volley.toolbox.RequestFuture;
import com.bumptech.glide.Glide;
import com.bumptech.glide.AnalyticsLogger;
import com.bumptech.glide.RequestBuilder;

import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.Model.WallpaperList;

import app.wallpaper.WallpaperListRequest;
import app.wallpaper.WallpaperTarget;

import com.bumptech.glide.request.RequestOptions;

import network.ActionCallback;

import json.JsonParser;

public class BackupWorker extends Worker {
    public Context context;
    public ads.PrefsHelper prefs;
    /**
     * Set from the fetched list before the image load starts, so it holds the wallpaper being
     * applied.
     */
    public Wallpaper currentWallpaper;

    public BackupWorker(@NonNull Context context, @NonNull WorkerParameters workerParameters) {
        super(context, workerParameters);
        this.context = context;
        prefs = ads.PrefsHelper.getInstance(context);

    }

    @NonNull
    @Override
    public final ListenableWorker.Result doWork() {
        Log.e("BackupWorker", "doWork: ");
        if (NetworkChecker.isConnected(context)) {

            // One future acts as both success and error listener, so a request error comes out as
            // an exception from get().
            RequestFuture<String> requestFuture = RequestFuture.newFuture();

            WallpaperListRequest request = new WallpaperListRequest(this, requestFuture, requestFuture);
            ActionCallback.getInstance(context).getRequestQueue().add(request);

            try {
                // get() has no timeout, so the worker waits until Volley delivers either a
                // response or an error.
                String response = requestFuture.get();
                WallpaperList wallpaperList = new WallpaperList();
                try {
                    wallpaperList = JsonParser.getInstance().fromJson(WallpaperList.class, response);
                    // Only a null list is checked; an empty list makes get(0) throw, and the catch
                    // below prints it.
                    if (wallpaperList.getWallpaper() != null) {
                        currentWallpaper = wallpaperList.getWallpaper().get(0);
                        String baseUrl = prefs.getImageBaseUrl();
                        // For example, base B/ and path x.jpg give B/UHD/x.jpg; the base must end
                        // with a slash for the parts to join correctly.
                        String url = baseUrl + "UHD/" + currentWallpaper.getImgPath();
                        applyWallpaper(url);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        Log.e("BackupWorker", "doWork: End");
        // Success is returned even when offline or when the fetch fails, so WorkManager does not
        // retry this run.
        return Result.success();
    }

    public final void applyWallpaper(String url) {
        // Defaults to 0 when unset and is passed to WallpaperTarget unchanged.
        int screenType = prefs.preferences.getInt("screen_type", 0);

        WallpaperManager wallpaperManager = WallpaperManager.getInstance(context);

        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // getRealMetrics counts the system bar areas, so the bitmap is sized to the full physical
        // display.
        wm.getDefaultDisplay().getRealMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        int height = displayMetrics.heightPixels;

        // override together with centerCrop scales the image to cover the screen and crops it to
        // exactly width by height.
        RequestBuilder bitmapDrawableTRequest = (RequestBuilder) Glide.with(getApplicationContext())
                .asBitmap()
                .load(url)
                .apply(new RequestOptions().override(width, height))
                .centerCrop();

        // Loading is asynchronous: this method returns before the wallpaper is set, and doWork may
        // already have reported success.
        bitmapDrawableTRequest.into(new WallpaperTarget(this, wallpaperManager, screenType, url));

    }
}
