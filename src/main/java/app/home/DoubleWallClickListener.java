/*
 * Click handler for a double-wallpaper delete button. It takes the image id of the model bound at
 * creation, wraps one FetchCallback for the adapter in both a response listener and an error
 * listener, and enqueues the delete request on the shared request queue obtained from the
 * adapter's context.
 */
package app.home;

import android.content.Context;
import android.view.View;

import app.callback.FetchCallback;
import network.ActionCallback;
import dark.black.live.wallpapers.Api.DeleteDoubleWallpaperErrorListener;
import dark.black.live.wallpapers.Api.DeleteDoubleWallpaperRequest;
import dark.black.live.wallpapers.Api.DeleteDoubleWallpaperResponseListener;
import dark.black.live.wallpapers.Model.DoubleWallsModel;

public final class DoubleWallClickListener implements View.OnClickListener {
    public final DoubleWallAdapter adapter;
    public final DoubleWallsModel wallModel;

    public DoubleWallClickListener(DoubleWallAdapter doubleWallAdapter, DoubleWallsModel wallModel) {
        adapter = doubleWallAdapter;
        this.wallModel = wallModel;
    }

    @Override
    public final void onClick(View view) {
        Context context = adapter.context;
        String str2 = this.wallModel.getImg_id();
        // The same callback object receives both the success path and the failure path, built with
        // code 18 and the adapter.
        FetchCallback fetchCallback = new FetchCallback(adapter, 18);
        // Only the image id is sent.
        DeleteDoubleWallpaperRequest deleteDoubleWallpaperRequest = new DeleteDoubleWallpaperRequest(new DeleteDoubleWallpaperResponseListener(fetchCallback), new DeleteDoubleWallpaperErrorListener(fetchCallback), str2);
        // The request is only queued; onClick returns at once, and the result arrives later
        // through the listeners.
        ActionCallback.getInstance(context).enqueue(deleteDoubleWallpaperRequest);
    }
}
