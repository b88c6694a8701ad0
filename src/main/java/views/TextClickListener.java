package views;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import dark.black.live.wallpapers.R;

/**
 * Opens the link shown in a TextView (the source link of the wallpaper info dialog); mode 1 is
 * used by ThumbImageActivity, mode 2 by ViewpagerWallpaperActivity, both open the link.
 */
public final class TextClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;
    public final TextView text;

    /**
     * mode is stored but not read in onClick, so both screens behave the same.
     */
    public TextClickListener(int mode, Activity activity, TextView text) {
        this.mode = mode;
        this.activity = activity;
        this.text = text;
    }

    @Override
    public void onClick(View view) {
        try {
            // Trimmed so spaces or line breaks around the shown link don't end up in the URI.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(text.getText().toString().trim())));
        } catch (ActivityNotFoundException e) {
            // Shown when no installed app can open the link.
            Toast.makeText(activity, activity.getString(R.string.no_browser), Toast.LENGTH_SHORT).show();
        }
    }
}
