package app.callback;

import android.widget.FrameLayout;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;

import java.util.List;

import ads.RetryListener;
import app.home.DoubleWallAdapter;
import app.listeners.BannerAdActivity;
import app.listing.MenuFragment;
import dark.black.live.wallpapers.Activity.SplashActivity;
import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.Model.WallpaperList;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import network.ApiCallback;
import handlers.DialogActionHandler;

/**
 * Int-dispatch callback: the selector given by each caller picks what an API result, a retry of
 * the no-internet dialog or a download event does for its owner.
 */
public final class FetchCallback implements ApiCallback, RetryListener, DownloadStatusListenerV1 {
    public final Object owner;
    public final int selector;

    public FetchCallback(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void onSuccess(Object response) {
        // Selectors not handled here ignore the response.
        switch (selector) {
            case 13: { // FullScreenAdCallback: reward wallpaper loaded, shown when the ad closes
                // For selector 13 the response must be a WallpaperList.
                List<Wallpaper> list = ((WallpaperList) response).getWallpaper();
                // A null or empty list leaves the wallpaper unset and adsEnabled untouched.
                if (list != null && !list.isEmpty()) {
                    ((BannerAdActivity) owner).wallpaper = list.get(0);
                    ((BannerAdActivity) owner).adsEnabled = true;
                }
                break;
            }
            case 14: // app.support.WallpaperCallback: FCM token sent (the listener stored fcmTokenSend)
                break;
            case 18: { // DoubleWallClickListener: double wallpaper deleted, the pages load again
                // The adapter's listener must be the MenuFragment, or the cast throws.
                MenuFragment fragment = (MenuFragment) ((DoubleWallAdapter) owner).listener;
                fragment.wallpapers.clear();
                // The list is cleared and isLastPage reset before the load, so the reload begins
                // from an empty list with paging reopened.
                fragment.isLastPage = false;
                fragment.loadWallpapers();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onError(String message) {
        // A failed reward, token or delete request leaves its owner as it was.
    }

    @Override
    public void onRetry() {
        switch (selector) {
            case 15: { // SplashActivity: retry of the no-internet dialog
                SplashActivity activity = (SplashActivity) owner;
                // Answers the retry with a new dialog carrying the app name and the no-network
                // text.
                new DialogActionHandler(activity, activity.getString(R.string.app_name),
                        activity.getString(R.string.network_not_available), 17).perform();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDownloadComplete(DownloadRequest downloadRequest) {
        switch (selector) {
            case 17: { // VideoActivity: live video downloaded, play it
                VideoActivity activity = (VideoActivity) owner;
                // Set before playback, so the activity already counts the file as downloaded when
                // playVideo runs.
                activity.downloaded = true;
                try {
                    // A failing config lookup is printed and skipped; the video plays either way.
                    if (ControllerSingleton.getInstance().getDataList().getLogic().Is_banner_detail()) {
                        activity.loadBanner((FrameLayout) activity.findViewById(R.id.bannerContainer));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                activity.playVideo();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
        switch (selector) {
            case 17: // VideoActivity: retry, or close when offline
                VideoActivity.cancelDownloadAndExit((VideoActivity) owner);
                break;
            default:
                break;
        }
    }

    @Override
    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
        switch (selector) {
            case 17: // VideoActivity: progress ring
                // The ring may not exist yet. Progress is drawn against a maximum of 100.
                if (((VideoActivity) owner).progressIndicator != null) {
                    ((VideoActivity) owner).progressIndicator.setProgress(progress, 100);
                }
                break;
            default:
                break;
        }
    }
}
