/*
 * Handles two clicks on the wallpaper pager screen by mode. Mode 0 shows an info dialog for the
 * wallpaper at the activity's current position, filling the author, source link and license rows
 * and hiding any row whose value is empty. Any other mode is the back action, which goes through
 * the interstitial when a controller exists and ads are off, and otherwise finishes.
 */
package app.listeners;

import android.app.AlertDialog;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import dark.black.live.wallpapers.Activity.ViewpagerWallpaperActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import views.TextClickListener;

public class WallpaperInfoClickListener implements View.OnClickListener {

    public final ViewpagerWallpaperActivity activity;
    public final int mode;

    public WallpaperInfoClickListener(final ViewpagerWallpaperActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:
                // The position must be a valid index into activity.wallpapers or get throws.
                final Wallpaper wallpaper = activity.wallpapers.get(activity.position);
                final AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.CustomInfoDialog);
                final LayoutInflater inflater = activity.getLayoutInflater();
                // Inflated with no parent because setView gives the dialog ownership of it.
                final View dialogView = inflater.inflate(R.layout.wallpaper_info_dialog, null);
                final TextView authorTV = dialogView.findViewById(R.id.author);
                if (!TextUtils.isEmpty(wallpaper.getAuthor())) {
                    authorTV.setText(wallpaper.getAuthor());
                } else {
                    dialogView.findViewById(R.id.rl_author).setVisibility(View.GONE);
                }
                final TextView link = dialogView.findViewById(R.id.link);
                if (!TextUtils.isEmpty(wallpaper.getSourceLink())) {
                    link.setText(wallpaper.getSourceLink());
                } else {
                    dialogView.findViewById(R.id.rl_link).setVisibility(View.GONE);
                }
                final TextView licenseTV = dialogView.findViewById(R.id.license);
                if (!TextUtils.isEmpty(wallpaper.getLicense())) {
                    licenseTV.setText(wallpaper.getLicense());
                } else {
                    dialogView.findViewById(R.id.ll_licenece).setVisibility(View.GONE);
                }
                // The listener is attached even when the link row is GONE; it then receives no
                // clicks.
                link.setOnClickListener(new TextClickListener(2, activity, link));

                dialogBuilder.setView(dialogView);
                final AlertDialog alertDialog = dialogBuilder.create();
                // The window exists once create has run; a transparent background means only the
                // inflated layout's own background is drawn.
                alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
                alertDialog.show();
                break;
            default:
                if (ControllerSingleton.getInstance() != null && !BlackWallpaperApplication.instance.adsEnabled) {
                    BlackWallpaperApplication.instance.showInterstitialAd(activity, true, false);
                } else {
                    activity.finish();
                }
                break;
        }
    }
}
