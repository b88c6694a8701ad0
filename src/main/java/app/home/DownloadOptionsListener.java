/*
 * Handles a choice from the options dialog of a downloaded wallpaper. Each option works on the
 * wallpaper's img_path as a local file path, and the delete option also uses the list position
 * captured when the listener was made.
 */
package app.home;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

import dark.black.live.wallpapers.Activity.SetAsActivity;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;

/**
 * Options of a downloaded wallpaper (item 0 view, 1 set as wallpaper, 2 share, 3 delete); the
 * wallpaper's img_path is the local file.
 */
public final class DownloadOptionsListener implements DialogInterface.OnClickListener {
    public final WallpaperListAdapter adapter;
    public final Wallpaper wallpaper;
    public final int position;

    public DownloadOptionsListener(WallpaperListAdapter adapter, Wallpaper wallpaper, int position) {
        this.adapter = adapter;
        this.wallpaper = wallpaper;
        this.position = position;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        String path = wallpaper.getImgPath();
        switch (which) {
            case 0:
                Intent view = new Intent(Intent.ACTION_VIEW);
                view.setDataAndType(Uri.fromFile(new File(path)), "image/*");
                adapter.context.startActivity(view);
                break;
            case 1:
                // SetAsActivity receives the local file path as dst and the Wallpaper itself as
                // object.
                Intent setAs = new Intent(adapter.context, SetAsActivity.class);
                setAs.putExtra("dst", path);
                setAs.putExtra("object", wallpaper);
                adapter.context.startActivity(setAs);
                break;
            case 2:
                // Casts the adapter's context to Activity, so the adapter must have been created
                // with an Activity context.
                com.google.android.material.datepicker.AppUtils.shareImage((Activity) adapter.context, path);
                break;
            // Any index other than 0 to 2 (delete is 3) first asks for confirmation. Only the
            // positive button runs DeleteFileClickListener with the path and position; cancel goes
            // to DialogButtonListener mode 0.
            default:
                new AlertDialog.Builder(adapter.context, R.style.AlertDialogCustom)
                        .setTitle(R.string.del_dialog)
                        .setMessage(R.string.delete_txt)
                        .setPositiveButton(R.string.del, new DeleteFileClickListener(adapter, adapter.context, path, position))
                        .setNegativeButton(R.string.cancel_btn, new DialogButtonListener(adapter, 0))
                        .create().show();
                break;
        }
    }
}
