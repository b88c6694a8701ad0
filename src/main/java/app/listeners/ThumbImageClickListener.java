/*
 * Handles taps on the thumbnail screen's controls, with the mode chosen at construction selecting
 * the action: an info dialog, download, share, the set-as sheet, toggling the favourite, leaving
 * the screen, or one of two notify handlers. Download, share, set-as and favourite first record a
 * pendingAction value on the activity. Download and share go straight to downloadImage, while
 * set-as waits for SetAsApplyClickListener on the sheet's apply button. Liked wallpapers are kept
 * in the shared data as one string of ids joined by underscores, and the favourite branch edits
 * that string locally before calling the server.
 */
package app.listeners;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import com.bumptech.glide.DispatchCallback;
import com.bumptech.glide.AnalyticsLogger;
import com.google.android.material.datepicker.AppUtils;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Api.RequestHelper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import dialogs.ExitDialog;
import callbacks.StatusCallback;
import callbacks.ImageCallback;
import network.NetworkChecker;
import views.TextClickListener;

import java.util.Arrays;
import java.util.LinkedList;

public final class ThumbImageClickListener implements View.OnClickListener {
    public final int mode;
    public final ThumbImageActivity activity;

    public ThumbImageClickListener(final ThumbImageActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onClick(final View v) {
        switch (mode) {
            case 0:

                // Each of the author, link and license rows is shown only when its field is
                // non-empty; otherwise its container is hidden.
                AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomInfoDialog);
                LayoutInflater inflater = activity.getLayoutInflater();
                View myView = inflater.inflate(R.layout.wallpaper_info_dialog, null);

                final TextView author =  myView.findViewById(R.id.author);
                if(!TextUtils.isEmpty(activity.wallpaper.getAuthor()))
                    author.setText(activity.wallpaper.getAuthor());
                else
                    myView.findViewById(R.id.rl_author).setVisibility(View.GONE);

                final TextView link = myView.findViewById(R.id.link);
                if(!TextUtils.isEmpty(activity.wallpaper.getSourceLink()))
                    link.setText(activity.wallpaper.getSourceLink());
                else
                    myView.findViewById(R.id.rl_link).setVisibility(View.GONE);

                final TextView license =  myView.findViewById(R.id.license);
                if(!TextUtils.isEmpty(activity.wallpaper.getLicense()))
                    license.setText(activity.wallpaper.getLicense());
                else
                    myView.findViewById(R.id.ll_licenece).setVisibility(View.GONE);

                // The link listener is attached even when the link row is hidden.
                link.setOnClickListener(new TextClickListener(1, activity, link));

                builder.setView(myView);
                Dialog dialog = builder.create();
                // A transparent window background stops the default dialog background from being
                // drawn behind the inflated layout.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();
                break;

            case 1:
                AnalyticsLogger.logEvent("ThumbImage Screen", "Download Click","Category id : " + activity.wallpaper.getCategoryId());
                // Download and share differ only in the logged event and in pendingAction;
                // pendingAction is set before downloadImage, so it is in place during the call.
                activity.pendingAction = 0;
                activity.downloadImage(activity.imageUrl, AppUtils.getPictureFolder(), activity.wallpaper.getImgPath());
                break;

            case 2:
                AnalyticsLogger.logEvent("ThumbImage Screen", "Share Wallpaper Click","Category id : " + activity.wallpaper.getCategoryId());
                activity.pendingAction = 1;
                activity.downloadImage(activity.imageUrl, AppUtils.getPictureFolder(), activity.wallpaper.getImgPath());
                break;

            case 3:
                AnalyticsLogger.logEvent("ThumbImage Screen", "Set Wallpaper Click","Category id : " + activity.wallpaper.getCategoryId());
                activity.pendingAction = 2;
                // The sheet is kept in activity.setAsDialog so that SetAsApplyClickListener can
                // dismiss it.
                activity.setAsDialog = new ExitDialog(activity, R.style.BottomSheetDialog);
                View sheetView = LayoutInflater.from(activity).inflate(R.layout.set_as_dialog, activity.findViewById(R.id.setAsSheet));
                activity.setAsDialog.setContentView(sheetView);
                activity.setAsDialog.show();

                final RadioButton homeButton = sheetView.findViewById(R.id.radio_home);
                final RadioButton lockButton = sheetView.findViewById(R.id.radio_lock);
                final RadioButton homeLockButton = sheetView.findViewById(R.id.radio_both);
                final RadioButton systemButton = sheetView.findViewById(R.id.radio_system);

                // The saved target checks one button and unchecks the rest; a value outside 0 to 3
                // leaves the buttons as inflated.
                if (activity.preferences.getWallpaperTarget() == 0) {
                    homeButton.setChecked(true);
                    lockButton.setChecked(false);
                    homeLockButton.setChecked(false);
                    systemButton.setChecked(false);
                } else if (activity.preferences.getWallpaperTarget() == 1) {
                    lockButton.setChecked(true);
                    homeButton.setChecked(false);
                    homeLockButton.setChecked(false);
                    systemButton.setChecked(false);
                } else if (activity.preferences.getWallpaperTarget() == 2) {
                    homeLockButton.setChecked(true);
                    homeButton.setChecked(false);
                    lockButton.setChecked(false);
                    systemButton.setChecked(false);
                }else if (activity.preferences.getWallpaperTarget() == 3) {
                    systemButton.setChecked(true);
                    homeButton.setChecked(false);
                    homeLockButton.setChecked(false);
                    lockButton.setChecked(false);
                }

                // The apply listener gets the four buttons themselves and reads their checked
                // state only when apply is tapped.
                sheetView.findViewById(R.id.apply).setOnClickListener(new SetAsApplyClickListener(activity, homeButton, lockButton, homeLockButton, systemButton));

                // API 24 and above show all four choices; below that, both inner branches hide
                // lock and home-and-lock, leaving home and system.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        homeButton.setVisibility(View.VISIBLE);
                        lockButton.setVisibility(View.VISIBLE);
                        homeLockButton.setVisibility(View.VISIBLE);
                        systemButton.setVisibility(View.VISIBLE);
                    } else {
                        homeButton.setVisibility(View.VISIBLE);
                        lockButton.setVisibility(View.GONE);
                        homeLockButton.setVisibility(View.GONE);
                        systemButton.setVisibility(View.VISIBLE);
                    }
                } else {
                    homeButton.setVisibility(View.VISIBLE);
                    lockButton.setVisibility(View.GONE);
                    homeLockButton.setVisibility(View.GONE);
                    systemButton.setVisibility(View.VISIBLE);
                }
                break;

            case 4:
                // The p view is shown and the like button is hidden before either branch changes
                // the like state.
                activity.pendingAction = 3;
                activity.findViewById(R.id.p).setVisibility(View.VISIBLE);
                activity.findViewById(R.id.likeWallpaper).setVisibility(View.GONE);

                // isLiked chooses the branch: a liked wallpaper is unliked and an unliked one is
                // liked, with the flag and icon flipped at once.
                if (activity.isLiked) {
                    activity.isLiked = false;
                    activity.favoriteIcon.setImageResource(R.mipmap.favorite_white);

                    String likeWallId = ControllerSingleton.getInstance().getDataList().getData().getLikeWallId();
                    if (!TextUtils.isEmpty(likeWallId)) {
                        // The id list is rebuilt without any copy of this wallpaper's id; for
                        // example, "12_34_56" with id 34 becomes "12_56", and if 34 was the only
                        // id the result is null.
                        final LinkedList<String> likeWallIdList = new LinkedList<>(Arrays.asList(likeWallId.split("_")));
                        String ids = null;
                        for (int i = 0; i < likeWallIdList.size(); i++) {
                            if (!likeWallIdList.get(i).equals(activity.wallpaper.getImgId())) {
                                if (TextUtils.isEmpty(ids)) {
                                    ids = likeWallIdList.get(i);
                                } else
                                    ids = ids + "_" + likeWallIdList.get(i);
                            }
                        }
                        ControllerSingleton.getInstance().getDataList().getData().setLikeWallId(ids);
                    }

                    // The local list and icon change even when offline; in that case only the
                    // no-internet dialog appears and no request is sent.
                    if (!NetworkChecker.isConnected(activity)) {
                        AppUtils.showNoInternetDialog(activity, new ImageCallback(activity, 21));
                        return;
                    }
                    // The unlike request passes "1" as its third argument, where the like request
                    // below passes "0".
                    RequestHelper.setFavourite(activity, activity.wallpaper.getImgId(), "1", "0",
                            new StatusCallback(activity, 16));
                } else {
                    try {
                        AnalyticsLogger.logEvent("ThumbImage Screen", "Favourite Click", "Category id : " + activity.wallpaper.getCategoryId());
                        activity.isLiked = true;
                        activity.favoriteIcon.setImageResource(R.mipmap.favorite_red_white);

                        String likeWallIds = ControllerSingleton.getInstance().getDataList().getData().getLikeWallId();
                        // An empty list becomes the id alone; otherwise the id is appended after
                        // an underscore, so "12" becomes "12_34", and an id already present is
                        // appended again.
                        if (TextUtils.isEmpty(likeWallIds)) {
                            likeWallIds = activity.wallpaper.getImgId();
                        } else {
                            likeWallIds = likeWallIds + "_" + activity.wallpaper.getImgId();
                        }

                        ControllerSingleton.getInstance().getDataList().getData().setLikeWallId(likeWallIds);

                        if (!NetworkChecker.isConnected(activity)) {
                            AppUtils.showNoInternetDialog(activity, new ImageCallback(activity, 21));
                            return;
                        }

                        RequestHelper.setFavourite(activity, activity.wallpaper.getImgId(), "0", "0",
                                new DispatchCallback(activity, 17));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                break;

            case 5:
                // The main screen is opened or an interstitial ad is shown only when
                // ControllerSingleton has an instance and adsEnabled is false; otherwise the
                // activity simply finishes.
                if (ControllerSingleton.getInstance() != null && !BlackWallpaperApplication.instance.adsEnabled) {
                    if (ThumbImageActivity.returnToMain) {
                        activity.openMain(true);
                    } else {
                        BlackWallpaperApplication.instance.showInterstitialAd(activity, true, false);
                    }
                    // returnToMain is cleared after both inner branches, so a later tap takes the
                    // ad path unless it is set again.
                    ThumbImageActivity.returnToMain = false;
                } else {
                    activity.finish();
                }
                break;
            case 6:
                // Mode 6 passes false to handleNotifyClick; every mode above 6 passes true.
                ThumbImageActivity.handleNotifyClick(activity, false);
                break;
            default:
                ThumbImageActivity.handleNotifyClick(activity, true);
                break;
        }
    }
}
