package callbacks;

import android.view.View;
import android.widget.Toast;

import com.thin.downloadmanager.DownloadRequest;
import com.thin.downloadmanager.DownloadStatusListenerV1;

import ads.RetryListener;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.Activity.ViewpagerWallpaperActivity;
import dark.black.live.wallpapers.R;
import network.ApiCallback;

/**
 * Int-dispatch callback: the selector given by each caller picks what an API result, a retry of
 * the no-internet dialog or a download event does for its owner.
 */
public final class StatusCallback implements ApiCallback, RetryListener, DownloadStatusListenerV1 {
    public final Object owner;
    public final int selector;

    /**
     * Each case casts the owner to its own screen, so the owner must suit the selector.
     */
    public StatusCallback(Object owner, int selector) {
        this.owner = owner;
        this.selector = selector;
    }

    @Override
    public void onSuccess(Object response) {
        switch (selector) {
            case 16: { // ThumbImageClickListener: unlike sent
                ThumbImageActivity activity = (ThumbImageActivity) owner;
                // Hides the unlike button and shows the like one again. Both ids must exist in the
                // owner's layout.
                activity.findViewById(R.id.p).setVisibility(View.GONE);
                activity.findViewById(R.id.likeWallpaper).setVisibility(View.VISIBLE);
                Toast.makeText(activity, activity.getString(R.string.remove_fav), Toast.LENGTH_SHORT).show();
                break;
            }
            case 17: // VideoDialogClickListener: live wallpaper deleted, close its screen
                ((VideoActivity) owner).finish();
                break;
            // Other selectors ignore a success.
            default:
                break;
        }
    }

    @Override
    public void onError(String message) {
        // A failed unlike or delete leaves its screen as it was.
    }

    @Override
    public void onRetry() {
        switch (selector) {
            // Retrying presses the apply button again, so the whole apply flow reruns.
            case 13: // AutoWallpaperClickListener: retry of the no-internet dialog
                ((dark.black.live.wallpapers.Activity.AutoWallpaperChangerActivity) owner).applyButton.performClick();
                break;
            case 14: // MainActivity: retry of the no-internet dialog
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadComplete(DownloadRequest downloadRequest) {
        switch (selector) {
            case 18: // ViewpagerWallpaperActivity: image downloaded, run the chosen action
                // The dialog is static and may be null. It is dismissed before the pending action
                // runs.
                if (ViewpagerWallpaperActivity.progressDialog != null) {
                    ViewpagerWallpaperActivity.progressDialog.dismiss();
                }
                ((ViewpagerWallpaperActivity) owner).performPendingAction();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage) {
        switch (selector) {
            case 18: { // ViewpagerWallpaperActivity
                ViewpagerWallpaperActivity activity = (ViewpagerWallpaperActivity) owner;
                // Dismissed on failure too, so the dialog never stays up after a download ends.
                if (ViewpagerWallpaperActivity.progressDialog != null) {
                    ViewpagerWallpaperActivity.progressDialog.dismiss();
                }
                // Every download failure is reported as no network, whatever the error code.
                Toast.makeText(activity, activity.getString(R.string.network_not_available), Toast.LENGTH_SHORT).show();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress) {
        switch (selector) {
            case 18: // ViewpagerWallpaperActivity: progress ring of the dialog
                // Only progress is used. totalBytes and downloadedBytes are not read.
                if (ViewpagerWallpaperActivity.progressIndicator != null) {
                    ViewpagerWallpaperActivity.progressIndicator.setCurrentProgress(progress);
                }
                break;
            default:
                break;
        }
    }
}
