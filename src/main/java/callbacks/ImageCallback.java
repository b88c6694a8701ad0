package callbacks;

import android.app.Activity;

import ads.RetryListener;
import app.gallery.PictureSelectedHandler;

import java.util.List;

/**
 * Int-dispatch callback: the selector given by each caller picks what a retry of the no-internet
 * dialog or a picked picture does for its owner (a screen or a fragment).
 */
public final class ImageCallback implements RetryListener, PictureSelectedHandler {
    public final Object fragment;
    public final int selector;

    /**
     * The selector decides what the owner is cast to. An owner of the wrong type throws in the
     * matching case.
     */
    public ImageCallback(Object owner, int selector) {
        this.fragment = owner;
        this.selector = selector;
    }

    @Override
    public void onRetry() {
        switch (selector) {
            // Selectors 21 and 23 need an Activity owner.
            case 21: // ThumbImageClickListener: like or unlike while offline, retry closes the screen
            case 23: // ViewpagerWallpaperActivity: like or unlike while offline, retry closes the screen
                ((Activity) fragment).finish();
                break;
            case 24: // MenuFragment: SnapScrollListener reads the fragment only
                break;
            // Unknown selectors do nothing rather than throw.
            default:
                break;
        }
    }

    @Override
    public void onItemClick(int position, List images) {
        switch (selector) {
            case 19: // GalleryActivity: a picture was tapped in PictureAdapter, it opens for set-as
                Activity activity = (Activity) fragment;
                // position must be in range of images. The tapped picture's path goes in the dst
                // extra.
                activity.startActivity(new android.content.Intent(activity, dark.black.live.wallpapers.Activity.SetAsActivity.class)
                        .putExtra("dst", ((dark.black.live.wallpapers.Model.pictureFacer) images.get(position)).getPicturePath()));
                break;
            default:
                break;
        }
    }

    @Override
    public void onActionCompleted(String path, String name) {
        switch (selector) {
            case 19: // GalleryActivity
                break;
            default:
                break;
        }
    }
}
