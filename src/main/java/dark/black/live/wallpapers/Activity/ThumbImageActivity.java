/*
 * Shows a small thumbnail and loads the UHD image over it through Glide; the buttons get their
 * listeners only in afterImageLoaded. Every action that needs the file goes through downloadImage.
 * It first checks the storage permission, then reuses a file already saved under the same name or
 * downloads it. After that, performPendingAction runs the step held in pendingAction. The like
 * state comes from an underscore-separated id list in the shared controller data.
 * skipInterstitialOnce is set before leaving for a permission prompt or the chooser, and cleared
 * in onResume.
 */
package dark.black.live.wallpapers.Activity;

import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.datepicker.AppUtils;
import com.google.android.material.snackbar.Snackbar;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;
import com.thin.downloadmanager.ThinDownloadManager;

import java.io.File;

import ads.PrefsHelper;
import animation.TaskRunnable;
import app.listeners.BannerAdActivity;
import app.listeners.GlideImageListener;
import app.listeners.ThumbAnimationListener;
import app.listeners.ThumbDialogClickListener;
import app.listeners.ThumbImageClickListener;
import app.listeners.WallpaperSetCallback;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import dialogs.ExitDialog;
import widgets.ActionClickListener;

/**
 * A static wallpaper at full size with info, download, share, set-as and like; extras "object"
 * (Wallpaper), "position" and "photoType". Download, share and set-as first save the image to
 * {@code AppUtils.getPictureFolder()}, then run the pending action.
 */
public class ThumbImageActivity extends BannerAdActivity implements DownloadStatusListenerV1 {
    /**
     * Set from isTaskRoot in onCreate. It is static, so the last opened instance's value wins.
     */
    public static boolean returnToMain;
    /**
     * Reset to false in every onCreate; it is static and so shared by all instances.
     */
    public static boolean isImageLoaded;

    public PrefsHelper preferences;
    public ImageView favoriteIcon;
    public ExitDialog setAsDialog;
    public boolean isLiked;
    /**
     * showShowcase sets it false, so the hint is shown at most once per instance.
     */
    public boolean showcasePending = true;
    // 0 download, 1 share, 2 set as, 3 like
    public int pendingAction;
    // 0 home, 1 lock, 2 home and lock, 3 system chooser
    public int setAsMode;
    // The full image's URL, downloaded before a pending action
    public String imageUrl;
    /**
     * The target file, built as dir plus "/" plus the image path. It is set before a download or a
     * reuse, and then read by share, set-as and the snackbar action.
     */
    public String downloadPath;
    /**
     * A new manager with one download thread is made for each download.
     */
    public ThinDownloadManager downloadManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_thumb_image);
        wallpaper = (Wallpaper) getIntent().getSerializableExtra("object");
        // Without the wallpaper extra nothing can load. The return stops the rest of onCreate,
        // which would dereference null.
        if (wallpaper == null) {
            finish();
            return;
        }
        preferences = PrefsHelper.getInstance(this);
        returnToMain = isTaskRoot();
        isImageLoaded = false;
        // For an image path a.jpg, the full image is base + "UHD/a.jpg" and the thumbnail is base
        // + "Small/a.jpg", both under the same base URL.
        imageUrl = preferences.getBaseUrl() + "UHD/" + wallpaper.getImgPath();

        ImageView thumb = findViewById(R.id.thumbImg);
        // The thumbnail goes into a separate view under the full image, so something shows while
        // the large file loads.
        Glide.with(this).load(preferences.getBaseUrl() + "Small/" + wallpaper.getImgPath()).into(thumb);
        Glide.with(this).load(imageUrl).listener(new GlideImageListener(0, this, thumb)).into((ImageView) findViewById(R.id.img));

        favoriteIcon = findViewById(R.id.likeWallpaper);
        // Any failure in this lookup chain is logged, and the wallpaper then simply shows as not
        // liked.
        try {
            String likeWallId = ControllerSingleton.getInstance().getDataList().getData().getLikeWallId();
            if (!TextUtils.isEmpty(likeWallId)) {
                // Ids are matched exactly. For the list "12_40" only "12" and "40" count, so "4"
                // does not match "40".
                for (String id : likeWallId.split("_")) {
                    if (id.equals(wallpaper.getImgId())) {
                        isLiked = true;
                        favoriteIcon.setImageResource(R.mipmap.favorite_red_white);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** Once the image is shown its buttons start to work. */
    public static void afterImageLoaded(ThumbImageActivity activity) {
        // Selectors 0 to 7 stand for info, download, share, set, like, back, delete and disable.
        // Until this runs, the buttons have no listeners.
        activity.findViewById(R.id.info).setOnClickListener(new ThumbImageClickListener(activity, 0));
        activity.findViewById(R.id.downloadWallpaper).setOnClickListener(new ThumbImageClickListener(activity, 1));
        activity.findViewById(R.id.shareWallpaper).setOnClickListener(new ThumbImageClickListener(activity, 2));
        activity.findViewById(R.id.setWallpaper).setOnClickListener(new ThumbImageClickListener(activity, 3));
        activity.favoriteIcon.setOnClickListener(new ThumbImageClickListener(activity, 4));
        activity.findViewById(R.id.back).setOnClickListener(new ThumbImageClickListener(activity, 5));
        activity.findViewById(R.id.fab_delete).setOnClickListener(new ThumbImageClickListener(activity, 6));
        activity.findViewById(R.id.fab_disable).setOnClickListener(new ThumbImageClickListener(activity, 7));
    }

    /** Asks to delete (false) or to disable (true) the wallpaper. */
    public static void handleNotifyClick(ThumbImageActivity activity, boolean disable) {
        // The Yes button uses selector 1 for delete and 0 for disable; Cancel always uses selector
        // 2.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.AlertDialogCustom);
        if (disable) {
            builder.setTitle(R.string.dis_dialog).setMessage(R.string.disable_txt)
                    .setPositiveButton(R.string.yes_btn, new ThumbDialogClickListener(activity, 0));
        } else {
            builder.setTitle(R.string.del_dialog).setMessage(R.string.delete_txt)
                    .setPositiveButton(R.string.yes_btn, new ThumbDialogClickListener(activity, 1));
        }
        builder.setNegativeButton(R.string.cancel_btn, new ThumbDialogClickListener(activity, 2)).show();
    }

    /** The hint over the screen on the first view, gone on a tap. */
    public static void showShowcase(ThumbImageActivity activity) {
        activity.showcasePending = false;
        View hint = activity.findViewById(R.id.txt_title);
        hint.setVisibility(View.VISIBLE);
        hint.setOnClickListener(v -> v.setVisibility(View.GONE));
    }

    /** Opens the downloaded image in the system's "set as" chooser. */
    public static void launchSetAs(ThumbImageActivity activity) {
        // Set so the interstitial is skipped for this one trip to the chooser; onResume clears it
        // again.
        BlackWallpaperApplication.instance.skipInterstitialOnce = true;
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA)
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setDataAndType(Uri.fromFile(new File(activity.downloadPath)), "image/*")
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                .putExtra("mimeType", "image/*");
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.setas)));
    }

    public void showBanner(FrameLayout bannerContainer) {
        loadBanner(bannerContainer);
    }

    public void setFadeINButton(View view) {
        view.setVisibility(View.VISIBLE);
        // Fades from transparent to opaque over 400 ms; ThumbAnimationListener mode 0 receives the
        // animation events.
        ObjectAnimator fade = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f).setDuration(400);
        fade.addListener(new ThumbAnimationListener(this, 0));
        fade.start();
    }

    public void postDelayedAction(int delayMillis) {
        // Runs TaskRunnable selector 20 on the main thread after the delay.
        new Handler(Looper.getMainLooper()).postDelayed(new TaskRunnable(this, 20), delayMillis);
    }

    /** While a wallpaper is being applied the buttons step aside; afterwards they come back. */
    public void updateState(boolean applying) {
        // The option row and toolbar hide at once but come back with the fade.
        if (applying) {
            findViewById(R.id.ll_user_option).setVisibility(View.GONE);
            findViewById(R.id.thumbTool).setVisibility(View.GONE);
        } else {
            setFadeINButton(findViewById(R.id.ll_user_option));
            setFadeINButton(findViewById(R.id.thumbTool));
        }
    }

    public void openMain(boolean close) {
        // CLEAR_TOP with SINGLE_TOP returns to a MainActivity already in the task and removes the
        // screens above it, instead of stacking a new one.
        startActivity(new Intent(this, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP));
        if (close) {
            finish();
        }
    }

    /** Saves the image (after the storage permission) and then runs the pending action. */
    public void downloadImage(String url, String dir, String fileName) {
        // Only the first storage permission is checked. If it is missing, the request goes out
        // with code 1000 and the download resumes in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, AppUtils.getStoragePermissions()[0]) != PackageManager.PERMISSION_GRANTED) {
            BlackWallpaperApplication.instance.skipInterstitialOnce = true;
            requestPermissions(AppUtils.getStoragePermissions(), 1000);
            return;
        }
        downloadPath = dir + "/" + fileName;
        // A file already saved under that name is reused, so repeated taps on share or set skip
        // the network.
        if (new File(downloadPath).exists()) {
            performPendingAction();
            return;
        }
        findViewById(R.id.rlProgress).setVisibility(View.VISIBLE);
        downloadManager = new ThinDownloadManager(1);
        // The progress view stays until onDownloadComplete or onDownloadFailed, with this activity
        // as the status listener.
        downloadManager.add(new DownloadRequest(Uri.parse(url)).setDestinationURI(Uri.parse(downloadPath))
                .setPriority(DownloadRequest.Priority.HIGH).setStatusListener(this));
    }

    public void performPendingAction() {
        // pendingAction 3 (like) and any other value fall through, and nothing is done here.
        if (pendingAction == 0) {
            // The message shows the public Pictures folder plus the app folder name. The Show
            // action, ActionClickListener mode 3, gets the saved path.
            Snackbar.make(findViewById(android.R.id.content), getString(R.string.down_at) + " " + Environment.DIRECTORY_PICTURES + "/" + AppUtils.FOLDER, Snackbar.LENGTH_LONG)
                    .setAction(getString(R.string.show_btn), new ActionClickListener(3, this, downloadPath)).show();
        } else if (pendingAction == 1) {
            AppUtils.shareImage(this, downloadPath);
        } else if (pendingAction == 2) {
            updateState(true);
            DisplayMetrics metrics = new DisplayMetrics();
            // Real metrics include the system bars, so the bitmap is scaled and center-cropped to
            // the full physical screen, for example 1080 by 2400. The callback then gets the path
            // with mode 1.
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            Glide.with(this).asBitmap().load(downloadPath)
                    .apply(new RequestOptions().override(metrics.widthPixels, metrics.heightPixels)).centerCrop()
                    .into(new WallpaperSetCallback(this, WallpaperManager.getInstance(getBaseContext()), downloadPath, 1));
        }
    }

    @Override
    public void onDownloadComplete(DownloadRequest downloadRequest) {
        findViewById(R.id.rlProgress).setVisibility(View.GONE);
        performPendingAction();
    }

    @Override
    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
        findViewById(R.id.rlProgress).setVisibility(View.GONE);
        // Any failure is reported as no network, whatever the error code.
        Toast.makeText(this, getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request made in downloadImage is handled. An empty result, as when the prompt
        // is cancelled, does nothing.
        if (requestCode == 1000 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Retries with the same URL, folder and file name, so the action chosen before the
                // prompt still runs.
                downloadImage(imageUrl, AppUtils.getPictureFolder(), wallpaper.getImgPath());
            } else {
                Toast.makeText(this, getString(R.string.storage_txt), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back goes through selector 5 with a null view, the same path as the on-screen back
        // button.
        new ThumbImageClickListener(this, 5).onClick(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resets the flag set before a permission prompt or the chooser, so only that one return
        // skips the interstitial.
        BlackWallpaperApplication.instance.skipInterstitialOnce = false;
    }
}
