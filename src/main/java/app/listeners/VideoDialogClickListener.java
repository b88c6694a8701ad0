/*
 * Sends the action confirmed in a VideoActivity dialog to the server: mode 0 disables the current
 * live wallpaper and any other mode deletes it. Both paths dismiss the dialog, wrap one callback
 * in a response listener and an error listener, build the request from the wallpaper's image id
 * and add it to the shared ActionCallback request queue. The result arrives later through that
 * callback, not in this method.
 */
package app.listeners;

import android.content.DialogInterface;

import callbacks.StatusCallback;
import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.Api.DeleteLiveWallpaperErrorListener;
import dark.black.live.wallpapers.Api.DeleteLiveWallpaperRequest;
import dark.black.live.wallpapers.Api.DeleteLiveWallpaperResponseListener;
import dark.black.live.wallpapers.Api.DisableLiveWallpaperRequest;
import dark.black.live.wallpapers.Api.DisableLiveWallpaperErrorListener;
import dark.black.live.wallpapers.Api.DisableLiveWallpaperResponseListener;
import network.ActionCallback;

public class VideoDialogClickListener implements DialogInterface.OnClickListener {

    public final VideoActivity activity;
    public final int mode;

    public VideoDialogClickListener(final VideoActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final DialogInterface dialog, final int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                // Only the image id goes into the request.
                final String id = activity.liveWallpaper.getImgId();
                // The same DispatchCallback, code 18, sits behind both the success and error
                // listeners, so it handles either outcome.
                final com.bumptech.glide.DispatchCallback responseListener = new com.bumptech.glide.DispatchCallback(activity, 18);
                final DisableLiveWallpaperErrorListener errorResponse = new DisableLiveWallpaperErrorListener(responseListener);
                final DisableLiveWallpaperRequest dRequest = new DisableLiveWallpaperRequest(new DisableLiveWallpaperResponseListener(responseListener), errorResponse, id);
                ActionCallback.getInstance(activity).addToRequestQueue(dRequest);
                break;
            default:
                dialog.dismiss();
                final String imgId = activity.liveWallpaper.getImgId();
                // StatusCallback with code 17 plays the same role for the delete request, covering
                // success and failure.
                final StatusCallback responseListener1 = new StatusCallback(activity, 17);
                final DeleteLiveWallpaperErrorListener errorResponse1 = new DeleteLiveWallpaperErrorListener(responseListener1);
                final DeleteLiveWallpaperRequest deleteLiveWallpaperRequest = new DeleteLiveWallpaperRequest(new DeleteLiveWallpaperResponseListener(responseListener1), errorResponse1, imgId);
                ActionCallback.getInstance(activity).addToRequestQueue(deleteLiveWallpaperRequest);
                break;
        }
    }
}
