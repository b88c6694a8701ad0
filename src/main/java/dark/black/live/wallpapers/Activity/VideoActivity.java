/*
 * Shows one live video wallpaper and lets the user like it or set it as the device's live
 * wallpaper. onCreate reads the Wallpaper from the "object" extra, builds its remote video URL and
 * local mp4 path, and keeps a snapshot of the active WallpaperInfo. It then calls startDownload,
 * which plays a cached file at once or queues a download that reports to downloadListener. The
 * set-wallpaper button opens the system picker for one of two wallpaper services, and
 * onActivityResult records the category and stores the video path in prefs. onDestroy cancels an
 * unfinished download and deletes its partial file.
 */
package dark.black.live.wallpapers.Activity;

import network.NetworkChecker;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.activity.ComponentActivity;
import androidx.room.util.AnalyticsHelpers;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.google.android.material.datepicker.AppUtils;
import com.safedk.android.utils.Logger;
import com.thin.downloadmanager.DefaultRetryPolicy;
import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.ThinDownloadManager;

import ads.PrefsHelper;

import animation.TaskRunnable;

import app.listeners.BannerAdActivity;
import app.listeners.BitmapBlurCallback;
import app.listeners.DialogColorListener;
import app.listeners.VideoAnimationListener;
import app.listeners.VideoClickListener;
import app.listeners.VideoDialogClickListener;
import app.listeners.VideoPreparedListener;

import dialogs.ConfirmClickListener;
import app.wallpaper.ui.DismissClickListener;

import app.wallpaper.ui.DialogAction;
import app.wallpaper.ui.DialogClickListener;

import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.LiveWall.ExoVideoWallService;
import dark.black.live.wallpapers.LiveWall.VideoWallpaperService;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import dark.black.live.wallpapers.Utility.FullScreenVideoView;

import gestures.VideoTouchListener;

import java.io.File;
import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.LinkedList;

import app.support.WallpaperCallback;

import ads.RetryListener;

import text.KeyBuilder;

import network.ActionCallback;

import app.callback.FetchCallback;

public class VideoActivity extends BannerAdActivity implements View.OnClickListener, RetryListener, DialogAction {
    public PrefsHelper prefs;
    public CircularProgressIndicator progressIndicator;
    public ImageView likeButton;
    public ImageView setWallpaperButton;
    /**
     * Id returned by ThinDownloadManager.add for the queued request; it is used to cancel that
     * request in cancelDownloadAndExit and onDestroy, and it stays 0 until a request is queued.
     */
    public int downloadId;
    /**
     * True once the mp4 is on disk; the back-press interstitial, the delayed resume of playback
     * and the skipping of partial-file deletion on destroy all depend on it.
     */
    public boolean downloaded = false;
    public ImageView blurImage;
    public static final int DEFAULT_STATE = 0;
    public FullScreenVideoView videoView;
    public Wallpaper liveWallpaper;
    public boolean liked;
    /**
     * Built in onCreate as video folder + "/" + imgId + ".mp4", the same path startDownload checks
     * for an existing file, so the check and the download target always agree.
     */
    public String localVideoPath;
    public ThinDownloadManager downloadManager;
    public String remoteVideoUrl;
    /**
     * Snapshot of the live wallpaper that was active when onCreate ran, or null if there was none
     * or the lookup threw; onClick and onActivityResult compare against it.
     */
    public WallpaperInfo wallpaperInfo;

    // Shows the confirmation dialog for disabling (true) or deleting (false) the wallpaper
    public static void showConfirmDialog(VideoActivity videoActivity, boolean disable) {
        // The dialog is cancelable, so dismissing it outside the buttons triggers no handler; the
        // yes button's listener gets 0 for the disable case and 1 for the delete case.
        AlertDialog.Builder builder = new AlertDialog.Builder(videoActivity, R.style.AlertDialogCustom);
        builder.setCancelable(true);
        if (disable) {
            builder.setMessage(videoActivity.getString(R.string.disable_txt));
            builder.setTitle(videoActivity.getString(R.string.dis_dialog)).setPositiveButton(videoActivity.getString(R.string.yes_btn), new VideoDialogClickListener(videoActivity, 0));
        } else {
            builder.setMessage(videoActivity.getString(R.string.delete_txt));
            builder.setTitle(videoActivity.getString(R.string.del_dialog)).setPositiveButton(videoActivity.getString(R.string.yes_btn), new VideoDialogClickListener(videoActivity, 1));
        }
        builder.create().show();
    }

    /**
     * Passed as the status listener of every DownloadRequest built in startDownload, so download
     * progress, completion and failure events for this screen arrive through this one object.
     */
    public FetchCallback downloadListener = new FetchCallback(this, 17);

    /**
     * Silently does nothing on a null intent; otherwise forwards the intent and request code
     * unchanged, so onActivityResult receives the same code (200 from onClick).
     */
    public static void startActivityForResultSafely(ComponentActivity componentActivity, Intent intent, int i) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/activity/ComponentActivity;->startActivityForResult(Landroid/content/Intent;I)V");
        if (intent == null) {
            return;
        }
        componentActivity.startActivityForResult(intent, i);
    }

    // Method: Formats the file size into a human-readable string (e.g., bytes, KB, MB, etc.)
    public static String formatFileSize(long bytes) {
        // Units are in descending order, so the loop picks the first (largest) unit that still
        // fits; the final threshold of 1 means any valid size finds a unit and the result is never
        // null.
        long[] thresholds = {1024L * 1024 * 1024 * 1024, 1024L * 1024 * 1024, 1024L * 1024, 1024, 1};
        String[] suffixes = {"TB", "GB", "MB", "KB", "B"};

        // Zero and negative sizes are rejected before the loop, so the loop always breaks on some
        // unit.
        if (bytes < 1) throw new IllegalArgumentException(AnalyticsHelpers.concat("Invalid file size: ", bytes));
        String result = null;

        for (int i = 0; i < thresholds.length; i++) {
            long threshold = thresholds[i];
            if (bytes < threshold) continue; // Skip if file size is smaller than the threshold
            String suffix = suffixes[i];
            double value = (double) bytes;
            // Example: 1536 bytes skips TB, GB and MB, matches 1024, and gives 1536 / 1024 = 1.5,
            // formatted as "1.5 KB"; 500 bytes reaches the last unit and becomes "500 B".
            double dividedValue = threshold > 1 ? value / threshold : value;
            // The pattern keeps at most one decimal and adds grouping separators, so 1048576000
            // bytes gives "1,000 MB".
            result = new DecimalFormat("#,##0.#").format(dividedValue) + " " + suffix;
            break;
        }

        return result;
    }

    @Override
    public final void onRetry() {
        // Retrying from this screen simply closes it instead of re-running onCreate.
        finish();
    }

    /** "Already running" dialog confirmed: the running service plays this video from now on. */
    @Override
    public final void perform() {
        // Same two steps as the RESULT_OK branch of onActivityResult, but without recording the
        // category.
        prefs.saveVideoWallPath(localVideoPath);
        BlackWallpaperApplication.instance.interstitialLoading = true;
    }

    public final void startDownload() {
        // Get the directory path and file name
        String filePath = AppUtils.getVideoFolder();
        // The file name depends only on imgId, so a video downloaded earlier for the same
        // wallpaper is reused on any later visit.
        String fileName = liveWallpaper.getImgId() + ".mp4";

        // Check if the file already exists in local storage
        if (new File(KeyBuilder.join(filePath, "/", fileName)).exists()) {
            // Marking the file as downloaded here keeps onDestroy from deleting the cached video
            // and lets onBackPressed show the interstitial.
            downloaded = true;
            try {
                // Load banner ad if the condition is met
                if (ControllerSingleton.getInstance().getDataList().getLogic().Is_banner_detail()) {
                    loadBanner((FrameLayout) findViewById(R.id.bannerContainer));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            playVideo();
            return;
        }

        // Set the file path for downloading
        String downloadFilePath = localVideoPath;
        String downloadFileUrl = remoteVideoUrl;

        // A new manager is created on each call, so after a retry downloadManager refers to the
        // latest one; cancel calls elsewhere go through this field.
        downloadManager = new ThinDownloadManager(1);
        DefaultRetryPolicy retryPolicy = new DefaultRetryPolicy();
        Uri uri = Uri.parse(downloadFileUrl);
        // The destination is the same path as localVideoPath, so a finished download is found by
        // the existence check on the next call.
        Uri localUri = Uri.parse(downloadFilePath);

        DownloadRequest downloadRequest = new DownloadRequest(uri)
                .setDestinationURI(localUri)
                .setPriority(DownloadRequest.Priority.HIGH)
                .setRetryPolicy(retryPolicy)
                .setDownloadContext("Download1")
                .setStatusListener(downloadListener);

        if (downloadManager.query(downloadId) == ThinDownloadManager.STATUS_NOT_FOUND) {
            // Only adds when the stored downloadId is reported as not found; on first entry
            // downloadId is still 0 and no request has been queued, so the query is expected to
            // return that status and the request is enqueued once.
            downloadId = downloadManager.add(downloadRequest);
        }
    }

    /**
     * Without a network it only shows a toast and finishes, returning before any restart; with a
     * network it drops any unfinished download and its partial file, then always calls
     * startDownload, even if the cleanup threw.
     */
    public static void cancelDownloadAndExit(VideoActivity videoActivity) {
        try {
            if (!NetworkChecker.isNetworkAvailable(videoActivity)) {
                Toast.makeText(videoActivity, videoActivity.getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                videoActivity.finish();
                return;
            } else {
                if (videoActivity.downloadManager != null) {
                    // A completed file is kept; only an incomplete one is cancelled and deleted,
                    // so the restart downloads from scratch instead of treating a partial file as
                    // cached.
                    if (!videoActivity.downloaded) {
                        // Cancel the unfinished download and delete the partial file
                        videoActivity.downloadManager.cancel(videoActivity.downloadId);
                        File file = new File(videoActivity.localVideoPath);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        videoActivity.startDownload();  // Restart the download
    }

    public final void playVideo() {
        try {
            findViewById(R.id.back).setVisibility(View.VISIBLE);
            // The view is looked up again instead of relying on the field set in onCreate, because
            // onDestroy may have nulled it.
            videoView = findViewById(R.id.videoView1);
            videoView.setVisibility(View.VISIBLE);
            Uri uri = Uri.parse(localVideoPath);
            videoView.setVideoURI(uri);
            videoView.requestFocus();
            videoView.setOnPreparedListener(new VideoPreparedListener(this));
            videoView.start();

            // Save the video path temporarily
            prefs.preferences.edit().putString("VIDEOWALLPATHETMP", localVideoPath).commit();

            // If the progress overlay is already hidden, the controls are shown at once; otherwise
            // the overlay is hidden and the blur image is faded out, and the listener passed by
            // setAlphaAnimation runs when that fade ends.
            if (!findViewById(R.id.rlProgress).isShown()) {
                findViewById(R.id.ll_user_option).setVisibility(View.VISIBLE);
                findViewById(R.id.img_blur).setVisibility(View.GONE);
                findViewById(R.id.rlProgress).setVisibility(View.GONE);
                findViewById(R.id.videoTool).setVisibility(View.VISIBLE);
                findViewById(R.id.fab_delete).setVisibility(View.GONE);
                findViewById(R.id.fab_disable).setVisibility(View.GONE);
            } else {
                findViewById(R.id.rlProgress).setVisibility(View.GONE);
                setAlphaAnimation(findViewById(R.id.img_blur));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both fields are cleared in onDestroy and stay null if onCreate returned early, so a late
        // result is ignored in those cases.
        if (prefs != null && liveWallpaper != null) {
            if (resultCode == RESULT_OK) {
                // Check if the category ID is already saved in preferences
                if (prefs.preferences.getString("PRE_CAT_VIEW_COUNT", "").equalsIgnoreCase("")) {
                    // If not, store the category ID
                    prefs.preferences.edit().putString("PRE_CAT_VIEW_COUNT",
                            KeyBuilder.newBuilder("'")
                                    .append(liveWallpaper.getCategoryId())
                                    .append("'")
                                    .toString()).commit();
                } else {
                    // If the category ID is not in the list, add it to the preferences
                    if (!prefs.preferences.getString("PRE_CAT_VIEW_COUNT", "")
                            .contains(KeyBuilder.newBuilder("'").append(liveWallpaper.getCategoryId()).append("'").toString())) {
                        prefs.preferences.edit().putString("PRE_CAT_VIEW_COUNT",
                                prefs.preferences.getString("PRE_CAT_VIEW_COUNT", "") + ",'" + liveWallpaper.getCategoryId() + "'").commit();
                    }
                }
                this.prefs.saveVideoWallPath(this.localVideoPath);
                BlackWallpaperApplication.instance.interstitialLoading = true;
                return;
            } else if (resultCode == RESULT_CANCELED) {
                boolean liveWallpaperChanged = false;

                WallpaperManager wallpaperManager = WallpaperManager.getInstance(this);
                WallpaperInfo currentWallpaperInfo = wallpaperManager.getWallpaperInfo();

                // If no live wallpaper is active now, nothing is saved.
                if (currentWallpaperInfo == null) return;
                WallpaperInfo previousWallpaperInfo = wallpaperInfo;

                if (previousWallpaperInfo != null) previousWallpaperInfo.getComponent().getClassName();

                // Check if live wallpaper was changed
                if (ControllerSingleton.getInstance().getDataList() != null &&
                        ControllerSingleton.getInstance().getDataList().getLogic() != null) {
                    // "1" selects the ExoVideoWallService only on API 23 (M) and above; below
                    // that, or with any other value, VideoWallpaperService is expected, the same
                    // choice onClick makes when launching the picker.
                    if (ControllerSingleton.getInstance().getDataList().getLogic().getIs_live_exoplayer().equalsIgnoreCase("1")) {
                        // If using ExoPlayer for live wallpaper
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            // A null snapshot counts as changed; otherwise the active class must
                            // differ from the snapshot and be this app's expected service.
                            if (previousWallpaperInfo == null || (!previousWallpaperInfo.getComponent().getClassName().equals(currentWallpaperInfo.getComponent().getClassName()) && currentWallpaperInfo.getComponent().getClassName().equals(ExoVideoWallService.class.getCanonicalName()))) {
                                liveWallpaperChanged = true;
                            }
                        } else if (previousWallpaperInfo == null || (!previousWallpaperInfo.getComponent().getClassName().equals(currentWallpaperInfo.getComponent().getClassName()) && currentWallpaperInfo.getComponent().getClassName().equals(VideoWallpaperService.class.getCanonicalName()))) {
                            liveWallpaperChanged = true;
                        }
                    } else if (previousWallpaperInfo == null || (!previousWallpaperInfo.getComponent().getClassName().equals(currentWallpaperInfo.getComponent().getClassName()) && currentWallpaperInfo.getComponent().getClassName().equals(VideoWallpaperService.class.getCanonicalName()))) {
                        liveWallpaperChanged = true;
                    }

                    // If the wallpaper was changed, save the localVideoPath
                    if (liveWallpaperChanged) {
                        this.prefs.saveVideoWallPath(this.localVideoPath);
                        BlackWallpaperApplication.instance.interstitialLoading = true;
                    }
                }
            }
        }
    }


    @Override
    public final void onBackPressed() {
        // Before the video is available the back press behaves normally; afterwards it goes
        // through the app's interstitial instead of closing directly.
        if (!this.downloaded || ControllerSingleton.getInstance() == null) {
            super.onBackPressed();
        } else {
            BlackWallpaperApplication.instance.showInterstitialAd(this, true, false);
        }
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.likeWallpaper) {
            com.bumptech.glide.AnalyticsLogger.logEvent("Video Screen", "Favourite Click", KeyBuilder.newBuilder("Category id : ").append(liveWallpaper.getCategoryId()).toString());
            // The progress view replaces the like button while the request runs; the button itself
            // is not shown again here.
            findViewById(R.id.p).setVisibility(View.VISIBLE);
            findViewById(R.id.likeWallpaper).setVisibility(View.GONE);

            if (liked) {
                liked = false;
                likeButton.setImageResource(R.mipmap.favorite_white);
                String likeLiveId = ControllerSingleton.getInstance().getDataList().getData().getLikeLiveId();
                // Liked ids are stored as one "_"-separated string in the singleton's data; it is
                // split into a list so this wallpaper's id can be dropped.
                final LinkedList<String> likedIds = new LinkedList<>(Arrays.asList(likeLiveId.split("_")));

                String updatedLikeLiveIds = null;
                // Rebuilds the string from the remaining ids in order. Example: "3_8_12" with
                // imgId "8" becomes "3_12"; if this was the only id, the result stays null.
                for (int i = 0; i < likedIds.size(); i++) {
                    if (!likedIds.get(i).equals(liveWallpaper.getImgId())) {
                        if (TextUtils.isEmpty(updatedLikeLiveIds)) {
                            updatedLikeLiveIds = likedIds.get(i);
                        } else {
                            updatedLikeLiveIds = KeyBuilder.concatBuilder(updatedLikeLiveIds, "_")
                                    .append(likedIds.get(i))
                                    .toString();
                        }
                    }
                }

                ControllerSingleton.getInstance().getDataList().getData().setLikeLiveId(updatedLikeLiveIds);

                if (NetworkChecker.isNetworkAvailable(this)) {
                    // The third argument is "1" when unliking and "0" when liking, and the local
                    // list has already been updated before the request is sent.
                    RequestHelper.sendLikeAction(this, liveWallpaper.getImgId(), "1", "1", new ActionCallback((Object) this, 20));
                } else {
                    AppUtils.showNoInternetDialog(this, this);
                }
            } else {
                liked = true;
                likeButton.setImageResource(R.mipmap.favorite_red_white);
                try {
                    String likeLiveId = ControllerSingleton.getInstance().getDataList().getData().getLikeLiveId();
                    // Liking appends the id with "_" as a separator, or uses it alone when the
                    // list is empty. Example: "3_12" with imgId "8" becomes "3_12_8".
                    if (TextUtils.isEmpty(likeLiveId)) {
                        likeLiveId = liveWallpaper.getImgId();
                    } else {
                        likeLiveId = likeLiveId + "_" + liveWallpaper.getImgId();
                    }

                    ControllerSingleton.getInstance().getDataList().getData().setLikeLiveId(likeLiveId);
                    if (NetworkChecker.isNetworkAvailable(this)) {
                        RequestHelper.sendLikeAction(this, liveWallpaper.getImgId(), "0", "1", new WallpaperCallback(this, 23));
                    } else {
                        AppUtils.showNoInternetDialog(this, this);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (id == R.id.setWallpaper) {
            com.bumptech.glide.AnalyticsLogger.logEvent("Video Screen", "Set Wallpaper Click", KeyBuilder.newBuilder("Category id : ").append(liveWallpaper.getCategoryId()).toString());
            boolean setWallpaperDialog;
            boolean isUsingExoPlayer = false;

            if (ControllerSingleton.getInstance().getDataList() != null) {
                // Check if we are using ExoPlayer for live wallpapers
                if (ControllerSingleton.getInstance().getDataList().getLogic().getIs_live_exoplayer().equalsIgnoreCase("1") && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    isUsingExoPlayer = true;
                }

                // Determine whether the wallpaper still needs to be set (otherwise the info dialog is shown)
                if (isUsingExoPlayer && ControllerSingleton.getInstance().getDataList().getLogic().getIs_live_exoplayer().equalsIgnoreCase("1")) {
                    // Up to API 32 (S_V2) the decision compares the snapshot class name; on newer
                    // versions it reads the service's static isRunning flag instead.
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.S_V2) {
                        setWallpaperDialog = (wallpaperInfo == null || !wallpaperInfo.getComponent().getClassName().equals(ExoVideoWallService.class.getCanonicalName()));
                    } else {
                        setWallpaperDialog = !ExoVideoWallService.isRunning;
                    }
                } else {
                    setWallpaperDialog = (wallpaperInfo == null || !wallpaperInfo.getComponent().getClassName().equals(VideoWallpaperService.class.getCanonicalName()));
                }


                // Show the info dialog if the wallpaper is already active
                if (!setWallpaperDialog) {
                    // The service is already active, so the user is asked whether to switch its
                    // video rather than being sent to the picker again.
                    String dialogTitle = getString(R.string.info_btn);
                    String dialogMessage = getString(R.string.change_live);
                    DialogClickListener positiveClickListener = new DialogClickListener(this, 22);

                    AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.AlertDialog);
                    builder.setTitle(dialogTitle)
                            .setMessage(dialogMessage)
                            .setPositiveButton(android.R.string.yes, new ConfirmClickListener(positiveClickListener, 1))
                            .setNegativeButton(android.R.string.no, new DismissClickListener(1));

                    AlertDialog dialog = builder.create();
                    dialog.setOnShowListener(new DialogColorListener(dialog, this));
                    dialog.show();
                } else {
                    // Proceed to set the live wallpaper
                    BlackWallpaperApplication.instance.skipInterstitialOnce = true;

                    try {
                        Intent wallpaperIntent = new Intent("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");
                        wallpaperIntent.setAction("android.service.wallpaper.CHANGE_LIVE_WALLPAPER");

                        if (isUsingExoPlayer) {
                            wallpaperIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                    new ComponentName(this, ExoVideoWallService.class));
                        } else {
                            wallpaperIntent.putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                    new ComponentName(this, VideoWallpaperService.class));
                        }

                        // Request code 200 brings the picker's result back to onActivityResult.
                        startActivityForResultSafely(this, wallpaperIntent, 200);

                    } catch (Exception e) {
                        e.printStackTrace();

                        // If the direct picker intent throws, the general live wallpaper chooser
                        // is tried with the same component extra; only an
                        // ActivityNotFoundException from that fallback reaches the toast.
                        try {
                            // Fallback to LIVE_WALLPAPER_CHOOSER
                            if (isUsingExoPlayer) {
                                startActivityForResultSafely(this, new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER")
                                        .putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                                new ComponentName(this, ExoVideoWallService.class)), 200);
                            } else {
                                startActivityForResultSafely(this, new Intent("android.service.wallpaper.LIVE_WALLPAPER_CHOOSER")
                                        .putExtra("android.service.wallpaper.extra.LIVE_WALLPAPER_COMPONENT",
                                                new ComponentName(this, VideoWallpaperService.class)), 200);
                            }
                        } catch (ActivityNotFoundException anfe) {
                            Toast.makeText(this, R.string.toast_failed_launch_wallpaper_chooser, Toast.LENGTH_LONG).show();
                        }
                    }
                }
            }
        }
    }


    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_video);
        // Returning here leaves every field null and downloaded false; the later lifecycle methods
        // either check for null or catch the exception that follows.
        if (!NetworkChecker.isNetworkAvailable(this)) {
            AppUtils.showNoInternetDialog(this, this);
            return;
        }

        try {
            // The language is reapplied only when the activity is recreated from a saved state,
            // and only if the remote config asks for it.
            if (bundle != null && ControllerSingleton.getInstance().getDataList().getLogic().is_language_show()) {
                AppUtils.applyAppLanguage(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        com.bumptech.glide.AnalyticsLogger.logEvent("Video Screen", "Click", "Click");

        this.prefs = PrefsHelper.getInstance(this);
        this.progressIndicator = findViewById(R.id.progress);

        this.videoView = findViewById(R.id.videoView1);
        this.videoView.setOnTouchListener(new VideoTouchListener(this, 2));

        findViewById(R.id.back).setOnClickListener(new VideoClickListener(this, 0));
        findViewById(R.id.back).setVisibility(View.GONE);
        this.blurImage = findViewById(R.id.img_blur);

        this.liveWallpaper = (Wallpaper) getIntent().getSerializableExtra("object");
        // Without a wallpaper object there is nothing to show, so the screen closes.
        if (this.liveWallpaper == null) {
            finish();
            return;
        }

        String baseUrl = this.prefs.getBaseUrl();
        // Video and preview image share the base URL from prefs, under the "Live/vid/" and
        // "Live/img/" paths.
        this.remoteVideoUrl = baseUrl + "Live/vid/" + this.liveWallpaper.getVidPath();
        this.localVideoPath = AppUtils.getVideoFolder() + "/" + this.liveWallpaper.getImgId() + ".mp4";

        findViewById(R.id.fab_delete).setOnClickListener(new VideoClickListener(this, 1));
        findViewById(R.id.fab_disable).setOnClickListener(new VideoClickListener(this, 2));

        // The preview image is loaded as a bitmap and handed to BitmapBlurCallback.
        com.bumptech.glide.Glide.with(this)
                .asBitmap()
                .load(this.prefs.getBaseUrl() + "Live/img/" + this.liveWallpaper.getImgPath())
                .listener(new BitmapBlurCallback(this, 2))
                .submit();

        this.likeButton = findViewById(R.id.likeWallpaper);
        this.setWallpaperButton = findViewById(R.id.setWallpaper);
        this.likeButton.setOnClickListener(this);
        this.setWallpaperButton.setOnClickListener(this);

        if (ControllerSingleton.getInstance().getDataList() != null &&
                ControllerSingleton.getInstance().getDataList().getData() != null) {

            String likeLiveId = ControllerSingleton.getInstance().getDataList().getData().getLikeLiveId();
            if (!TextUtils.isEmpty(likeLiveId)) {
                String[] likeLiveIds = likeLiveId.split("_");
                // Stops at the first matching id and marks the wallpaper as liked; ids that don't
                // match leave it unliked.
                for (String s : likeLiveIds) {
                    if (s.equals(this.liveWallpaper.getImgId())) {
                        this.liked = true;
                        this.likeButton.setImageResource(R.mipmap.favorite_red_white);
                        break;
                    } else {
                        this.liked = false;
                    }
                }
            }
        }

        // Failures reading the current wallpaper leave wallpaperInfo null, which the later checks
        // treat as no live wallpaper being active.
        try {
            this.wallpaperInfo = WallpaperManager.getInstance(this).getWallpaperInfo();
        } catch (RuntimeException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Without an image id there is no local file name, so no download or playback starts.
        if (!TextUtils.isEmpty(this.liveWallpaper.getImgId())) {
            startDownload(); // Play the local video or start downloading it
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Playback is paused so it does not run in the background; onResume restarts it only after
        // the download has finished.
        if (this.videoView != null && this.videoView.isPlaying()) {
            this.videoView.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (this.videoView != null && !this.videoView.isPlaying() && this.downloaded) {
            // The restart is posted with a 500 ms delay instead of running immediately.
            new Handler().postDelayed(new TaskRunnable(this, 21), 500);
        }
        BlackWallpaperApplication.instance.skipInterstitialOnce = false;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            if (this.videoView != null) {
                this.videoView.stopPlayback();
                // Playback is stopped and its source cleared before the view reference is dropped.
                this.videoView.setVideoURI(null);
                this.videoView = null;
            }
        } catch (Exception exp) {
            exp.printStackTrace();
        }
        try {
            // Only an incomplete download is cancelled and its file deleted; a finished video
            // stays cached for the existence check in startDownload.
            if (!this.downloaded) {
                this.downloadManager.cancel(this.downloadId);
                new File(this.localVideoPath).delete();
            }
        } catch (Exception exp2) {
            exp2.printStackTrace();
        }
        // Fields are cleared after cleanup so any late callback that checks them, such as
        // onActivityResult, finds null.
        this.prefs = null;
        this.progressIndicator = null;
        this.likeButton = null;
        this.setWallpaperButton = null;
        this.blurImage = null;
        this.liveWallpaper = null;
        this.liked = false;
        this.remoteVideoUrl = null;
        this.wallpaperInfo = null;
        this.localVideoPath = null;
        this.downloaded = false;
    }

    public void setAlphaAnimation(View view) {
        // Fades from fully visible to invisible over 400 ms, and the listener with case 0 runs the
        // follow-up step.
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeAnim.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeAnim);
        animatorSet.addListener(new VideoAnimationListener(this, 0));
        animatorSet.start();
    }

    public void setFadeINButton(View view) {
        // Fades in from 0 to 1 over 400 ms, reporting to the listener with case 2.
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 0f, 1f);
        fadeAnim.setDuration(400);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeAnim);
        animatorSet.addListener(new VideoAnimationListener(this, 2));
        animatorSet.start();
    }

    public void setFadeOutButton(View view) {
        // A shorter 300 ms fade-out that reports to the listener with case 1, paired with
        // setFadeINButton.
        ObjectAnimator fadeAnim = ObjectAnimator.ofFloat(view, "alpha", 1f, 0f);
        fadeAnim.setDuration(300);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(fadeAnim);
        animatorSet.addListener(new VideoAnimationListener(this, 1));
        animatorSet.start();
    }
}
