/*
 * Handles a confirmation dialog on the thumbnail screen: mode 0 asks the server to disable the
 * shown wallpaper, mode 1 asks it to delete it, and any other mode only closes the dialog. Each
 * request wraps one callback in both its response and its error listener, so success and failure
 * reach the same object. The request is then added to the queue returned by
 * ActionCallback.getQueue.
 */
package app.listeners;

import android.content.DialogInterface;

import app.support.WallpaperCallback;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Api.DeleteWallpaperErrorListener;
import dark.black.live.wallpapers.Api.DeleteWallpaperRequest;
import dark.black.live.wallpapers.Api.DeleteWallpaperResponseListener;
import dark.black.live.wallpapers.Api.DisableWallpaperErrorListener;
import dark.black.live.wallpapers.Api.DisableWallpaperRequest;
import dark.black.live.wallpapers.Api.DisableWallpaperResponseListener;
import network.ActionCallback;

public final class ThumbDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final ThumbImageActivity activity;

    public ThumbDialogClickListener(final ThumbImageActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        // The which argument is ignored; the action depends only on the mode fixed at
        // construction.
        switch (mode) {
            case 0:
                // The dialog is closed before the request is queued, so the result arrives after
                // the dialog is gone.
                dialog.dismiss();
                // The id is read at click time, so it belongs to whichever wallpaper the activity
                // shows then.
                final String id = activity.wallpaper.getImgId();

                final ActionCallback actionCallback = new ActionCallback(activity, 19);
                final DisableWallpaperResponseListener disableWallpaperResponseListener =
                        new DisableWallpaperResponseListener(actionCallback);
                final DisableWallpaperErrorListener disableWallpaperErrorListener =
                        new DisableWallpaperErrorListener(actionCallback);

                final DisableWallpaperRequest disableRequest = new DisableWallpaperRequest(
                        disableWallpaperResponseListener, disableWallpaperErrorListener, id);
                ActionCallback.getQueue(activity).addRequest(disableRequest);
                break;
            case 1:
                dialog.dismiss();
                final String idName = activity.wallpaper.getImgId();

                final WallpaperCallback wallpaperCallback = new WallpaperCallback(activity, 22);
                final DeleteWallpaperResponseListener deleteWallpaperResponseListener =
                        new DeleteWallpaperResponseListener(wallpaperCallback);
                final DeleteWallpaperErrorListener deleteWallpaperErrorListener =
                        new DeleteWallpaperErrorListener(wallpaperCallback);

                final DeleteWallpaperRequest deleteRequest = new DeleteWallpaperRequest(
                        deleteWallpaperResponseListener, deleteWallpaperErrorListener, idName);
                ActionCallback.getQueue(activity).addRequest(deleteRequest);
                break;
            // Mode values other than 0 and 1 only dismiss the dialog.
            default:
                dialog.dismiss();
                break;
        }
    }
}
