package app.home;

import android.content.Context;
import android.content.DialogInterface;

import java.io.File;

/**
 * Dialog button handler that deletes a wallpaper file, then drops its row from the adapter.
 */
public final class DeleteFileClickListener implements DialogInterface.OnClickListener {
    public final WallpaperListAdapter adapter;
    public final Context context;
    public final String filePath;
    public final int position;

    @Override
    public
     void onClick(DialogInterface dialogInterface, int n) {
        try {
            Context context = this.context;
            String path = this.filePath;
            File file = new File(path);
            // AppUtils.scanFile runs only when the file was really deleted. If the file is missing, the row is
            // still removed below.
            if (file.exists() && file.delete()) {
                com.google.android.material.datepicker.AppUtils.scanFile(context, path);
            }
            dialogInterface.dismiss();
            // The row of this file is looked up now, since the list may have changed while the
            // dialog was open; the position captured then is only where the search starts.
            int position = Math.min(this.position, this.adapter.wallpapers.size() - 1);
            while (position >= 0 && !path.equals(this.adapter.wallpapers.get(position).getImgPath())) position--;
            this.adapter.wallpapers.remove(position);
            this.adapter.notifyItemRemoved(position);
            this.adapter.notifyItemRangeChanged(position, this.adapter.wallpapers.size());
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public DeleteFileClickListener(WallpaperListAdapter adapter, Context context, String path, int n) {
        this.adapter = adapter;
        this.context = context;
        this.filePath = path;
        this.position = n;
    }

}
