/*
 * Shows a preview of the image path passed in the "dst" extra and four buttons for where to set
 * it: home, lock, home and lock, or system. A tap logs an analytics event and records a target
 * code in selectedTarget. If the network is up, it loads the image as a screen-sized bitmap and
 * passes it to a WallpaperSetCallback. launchSetAs instead opens the platform "set as" chooser for
 * the same file. It sets the application's skipInterstitialOnce flag, and onResume clears that
 * flag when the user returns.
 */
package dark.black.live.wallpapers.Activity;

import network.NetworkChecker;

import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.AnalyticsLogger;
import com.bumptech.glide.RequestBuilder;
import com.google.android.material.datepicker.AppUtils;
import com.safedk.android.utils.Logger;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.R;

import app.listeners.WallpaperSetCallback;

import java.io.File;

import com.bumptech.glide.request.RequestOptions;

public class SetAsActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Read from the "dst" extra in onCreate and stays null if the intent lacks it. The thumbnail,
     * the bitmap request in onClick and the file URI in launchSetAs all use it.
     */
    public String destPath;
    public ImageView thumbImage;
    public LinearLayout homeButton;
    public LinearLayout lockButton;
    public LinearLayout homeLockButton;
    public LinearLayout systemButton;

    //set wallPaper parameter
    public final static int defaultTarget = 0;
    /**
     * Holds one of the codes 0 to 3 listed in onClick. It starts at 0 as an int field and is reset
     * to defaultTarget in onDestroy.
     */
    public int selectedTarget;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_set_as);

        if (getIntent() != null) {
            destPath = getIntent().getStringExtra("dst");
        }

        thumbImage = findViewById(R.id.thumbImg);
        homeButton = findViewById(R.id.home);
        lockButton = findViewById(R.id.lock);
        homeLockButton = findViewById(R.id.homeLock);
        systemButton = findViewById(R.id.system);

        homeButton.setOnClickListener(this);
        lockButton.setOnClickListener(this);
        homeLockButton.setOnClickListener(this);
        systemButton.setOnClickListener(this);

        // Default RequestOptions, so Glide sizes the thumbnail to the ImageView rather than to the
        // screen.
        Glide.with(SetAsActivity.this)
                .load(destPath).apply(new RequestOptions())
                .into(thumbImage);


        // The M branch and the pre-M branch set the same visibilities. Only API N and newer shows
        // the lock and home-plus-lock buttons, so older devices offer only home and system.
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
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Clears view and path references and resets the target to 0 so a destroyed activity holds
        // none of them.
        destPath = null;
        thumbImage = null;
        homeButton = null;
        lockButton = null;
        homeLockButton = null;
        systemButton = null;
        selectedTarget = defaultTarget;
    }

    @Override
    public void onClick(View view) {
        //0 For HomeScreen
        //1 For LockScreen
        //2 For HomePlusLockScreen
        //3 For System
        int tappedButton = 0;
        switch (view.getId()) {
            case R.id.home:
                tappedButton = 0;
                AnalyticsLogger.logEvent("Set As Screen", "Home Screen Btn", "Click");
                break;

            case R.id.lock:
                AnalyticsLogger.logEvent("Set As Screen", "Lock Screen Btn", "Click");
                tappedButton = 1;
                break;

            case R.id.homeLock:
                AnalyticsLogger.logEvent("Set As Screen", "Home & Lock Screen Btn", "Click");
                tappedButton = 2;
                break;

            case R.id.system:
                AnalyticsLogger.logEvent("Set As Screen", "system Btn", "Click");
                tappedButton = 3;
                break;
        }

        // Maps the tapped button to the target code kept in selectedTarget. A tap on an unlisted
        // view leaves tappedButton at 0, so it is treated as the home screen.
        if (tappedButton == 0)
            selectedTarget = 0;
        else if (tappedButton == 1) {
            // Below API N a lock-screen tap is mapped to code 3, the same as the system button.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                selectedTarget = 1;
            else
                selectedTarget = 3;
        } else if (tappedButton == 2) {
            // Below API N a home-plus-lock tap assigns nothing, so selectedTarget keeps the value
            // from the last tap, or 0 on the first tap.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
                selectedTarget = 2;
        } else if (tappedButton == 3) {
            selectedTarget = 3;
        }

        String path = destPath;

        // With no network, no wallpaper request is made, so the loading view below is not shown.
        if (!NetworkChecker.isNetworkAvailable(SetAsActivity.this)) {
            AppUtils.showNoInternetDialog(SetAsActivity.this, null);
            return;
        } else {
            // getRealMetrics gives the full display size, including areas under the system bars.
            // On a 1080x2400 screen the bitmap is therefore requested at 1080x2400.
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
            int width = metrics.widthPixels;
            int height = metrics.heightPixels;

            final WallpaperManager wpm = WallpaperManager.getInstance(getBaseContext());
            // Sizing the bitmap to the display with override and then centerCrop fills the screen
            // and crops the overflow instead of letting the image be scaled unevenly.
            RequestBuilder request = (RequestBuilder) Glide.with(this).
                    asBitmap().
                    load(path).
                    apply(new RequestOptions().override(width, height)).
                    centerCrop();

            // The callback receives this activity, the WallpaperManager, the path and a fixed 0.
            request.into(new WallpaperSetCallback(this,
                            wpm,
                            path,
                            0));
        }

        // Runs only after a request was started, because the offline branch returns. Code 3 shows
        // no loading view.
        if (selectedTarget != 3) {
            View loadingDialog = findViewById(R.id.loading);
            loadingDialog.setVisibility(View.VISIBLE);
        }
    }

    public static void launchSetAs(SetAsActivity activity) {
        // Set before the chooser opens so the time spent outside the app is marked. onResume sets
        // it back to false when the user comes back.
        BlackWallpaperApplication.instance.skipInterstitialOnce = true;
        Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        intent.setDataAndType(Uri.fromFile(new File(activity.destPath)), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.putExtra("mimeType", "image/*");
        safeStartActivity(activity, Intent.createChooser(intent, activity.getString(R.string.setas)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        BlackWallpaperApplication.instance.skipInterstitialOnce = false;
    }

    /**
     * A null intent returns quietly. Otherwise the call goes straight to Context.startActivity
     * after the log line.
     */
    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

}
