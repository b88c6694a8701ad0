/*
 * Configures the automatic wallpaper changer: two spinners pick an interval and a target screen,
 * and the apply button persists them and then branches. When auto wallpaper is not yet enabled, it
 * opens the system live wallpaper picker for AutoWallpaperChanger. When it is already enabled, it
 * shows a progress dialog and posts a delayed TaskRunnable. The back, apply and disable buttons
 * and both spinners delegate to listener classes selected by an index argument. onCreate and
 * onResume both reconcile the stored enabled flag with AutoWallpaperChanger.isRunning.
 */
package dark.black.live.wallpapers.Activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;

import com.bumptech.glide.Glide;
import com.bumptech.glide.AnalyticsLogger;

import ads.PrefsHelper;

import dark.black.live.wallpapers.Api.AppConstants;
import dark.black.live.wallpapers.AutoWallpaperEngine.AutoWallpaperChanger;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;

import animation.TaskRunnable;

import app.listeners.AutoWallpaperClickListener;
import app.listeners.AutoWallpaperItemSelectedListener;

import java.util.Objects;

public class AutoWallpaperChangerActivity extends AppCompatActivity {
    /**
     * Must be set before applyAutoWallpaper runs the first-time branch, because its image path is
     * read outside any try block.
     */
    public Wallpaper wallpaper;
    /**
     * Interval and target-screen values that applyAutoWallpaper writes as "auto_time" and
     * "screen_type".
     */
    public int screenType, autoTime;
    public PrefsHelper prefManager;
    public AppCompatButton applyButton, disableButton;
    /**
     * Kept as a field so onDestroy can dismiss a dialog that is still showing.
     */
    public AlertDialog progressDialog;

    /**
     * Builds the dialog from R.layout.progress_auto with the given text and blocks dismissal by
     * outside touches. Any failure, including a missing window, is printed and the dialog is not
     * shown.
     */
    public final void showProgressDialog(String text) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(this, R.style.CustomDialog);
            LayoutInflater inflater = getLayoutInflater();
            @SuppressLint("InflateParams") View dialogView = inflater.inflate(R.layout.progress_auto, null);
            TextView textView = dialogView.findViewById(R.id.text);
            textView.setText(text);
            builder.setView(dialogView);
            progressDialog = builder.create();
            progressDialog.setCanceledOnTouchOutside(false);
            Objects.requireNonNull(progressDialog.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
            progressDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void applyAutoWallpaper() {
        // commit() writes synchronously, so both settings are stored before the picker or the
        // delayed task can read them.
        prefManager.preferences.edit().putInt("auto_time", autoTime).commit();
        prefManager.preferences.edit().putInt("screen_type", screenType).commit();
        if (!prefManager.isAutoWallpaperEnabled()) {
            AnalyticsLogger.logEvent("Auto Wallpaper changer", "Action", "Apply");
            // Builds the URL as base path + "UHD/" + image path; for a base "B/" and image "x.jpg"
            // the result is "B/UHD/x.jpg".
            String wallpaperurl = prefManager.getBasePath() + "UHD/" + wallpaper.getImgPath();
            prefManager.preferences.edit().putString("AUTO_WALL_TEMP", wallpaperurl).commit();
            try {
                // Set before leaving for the system picker and cleared again in onResume, so only
                // this one trip away is affected.
                BlackWallpaperApplication.instance.skipInterstitialOnce = true;
                try {
                    // Tries the direct change intent for this component first. If that throws, it
                    // falls back to the generic live wallpaper chooser with NEW_TASK, and if that
                    // also fails it shows a toast. Both attempts use request code 200.
                    Intent intent = new Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER);
                    intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                            new ComponentName(this, AutoWallpaperChanger.class));
                    startActivityForResult(intent, 200);
                } catch (Exception e4) {
                    e4.printStackTrace();
                    try {
                        startActivityForResult(
                                new Intent(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER)
                                        .putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT,
                                                new ComponentName(this, AutoWallpaperChanger.class))
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                                200);
                    } catch (Exception e3) {
                        Toast.makeText(this, R.string.toast_failed_launch_wallpaper_chooser, Toast.LENGTH_LONG).show();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else {
            // The already-enabled path only shows the dialog and schedules TaskRunnable kind 13 to
            // run 2000 ms later. It does not reopen the picker.
            showProgressDialog(getString(R.string.updating_data));

            AnalyticsLogger.logEvent("Auto Wallpaper changer", "Action", "Update");
            // A no-argument Handler binds to the calling thread's looper, here the main thread, so
            // the task runs on the UI thread.
            new Handler().postDelayed(new TaskRunnable(this,13), 2000);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auto_wallpaper_changer);
        prefManager = PrefsHelper.getInstance(this);
        applyButton = findViewById(R.id.applybtn);
        disableButton = findViewById(R.id.disablebtn);

        BlackWallpaperApplication.instance.incrementRequestCount();

        // An enabled flag with no running changer is treated as stale and cleared, so the screen
        // falls back to "apply" with the disable button left hidden.
        if (prefManager.isAutoWallpaperEnabled()) {
            if (AutoWallpaperChanger.isRunning) {
                applyButton.setText(R.string.update);
                disableButton.setVisibility(View.VISIBLE);
            } else {
                applyButton.setText(R.string.apply);
                prefManager.setAutoEnabled(false);
            }
        } else {
            applyButton.setText(R.string.apply);
        }

        TextView headerText = findViewById(R.id.activityName);
        headerText.setText(R.string.Auto_wall_change);
        // Listener index 0 is back, 1 is apply and 2 is disable. The spinner listeners use 0 for
        // time and 1 for screen.
        findViewById(R.id.back).setOnClickListener(new AutoWallpaperClickListener(this, 0));

        Spinner timeSpinner = findViewById(R.id.timeSpinner);
        timeSpinner.setOnItemSelectedListener(new AutoWallpaperItemSelectedListener(this, 0));
        ArrayAdapter<CharSequence> timeAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, getResources().getTextArray(R.array.auto_time));
        timeAdapter.setDropDownViewResource(R.layout.spinner_item);
        timeSpinner.setAdapter(timeAdapter);

        Spinner screenSpinner = findViewById(R.id.screenSpinner);
        screenSpinner.setOnItemSelectedListener(new AutoWallpaperItemSelectedListener(this, 1));
        ArrayAdapter<CharSequence> screenAdapter = new ArrayAdapter<>(this, R.layout.spinner_item, AppConstants.WALLPAPER_TARGETS);
        screenAdapter.setDropDownViewResource(R.layout.spinner_item);
        screenSpinner.setAdapter(screenAdapter);

        // Restores the saved choices, with screen type defaulting to index 0. The adapters must be
        // set first so the positions exist.
        screenSpinner.setSelection(prefManager.preferences.getInt("screen_type", 0));
        timeSpinner.setSelection(prefManager.getSavedTimeIndex());

        applyButton.setOnClickListener(new AutoWallpaperClickListener(this, 1));
        disableButton.setOnClickListener(new AutoWallpaperClickListener(this, 2));

        ImageView imageView = findViewById(R.id.auto_image3);
        Glide.with(this)
                .asGif()
                .load(R.raw.auto_change)
                .into(imageView);
    }

    /**
     * Dismisses the progress dialog and drops references so the destroyed activity's views and
     * dialog are not held after teardown.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        wallpaper = null;
        prefManager = null;
        applyButton = null;
        disableButton = null;
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            BlackWallpaperApplication.instance.skipInterstitialOnce = false;
            // Repeats the onCreate reconciliation, because the changer's running state can change
            // while the user is in the system picker.
            if (prefManager.isAutoWallpaperEnabled()) {
                if (AutoWallpaperChanger.isRunning) {
                    applyButton.setText(R.string.update);
                    disableButton.setVisibility(View.VISIBLE);
                } else {
                    applyButton.setText(R.string.apply);
                    prefManager.setAutoEnabled(false);
                }
            } else {
                applyButton.setText(R.string.apply);
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

}
