/*
 * Drives the black screen settings: an enable switch, always-on and single-tap checkboxes, and a
 * date label. Every value is stored in the "BlackScreenChecked" preferences. The "isChecked"
 * preference sets the switch and chooses between allInOneLayout and selected_lyt, which cross-fade
 * over 500 ms. The activity listens on EventBus channel 6, where event 13 re-syncs that state.
 * When an outside screen returns a result, the switch is set to whether overlay permission is
 * granted. onResume stops ForegroundService whenever the switch is off.
 */
package dark.black.live.wallpapers.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.AnalyticsLogger;
import com.google.android.material.switchmaterial.SwitchMaterial;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.ForegroundService;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import app.listeners.BannerAdActivity;
import app.listeners.BlackScreenAnimationListener;
import app.listeners.BlackScreenClickListener;
import app.listeners.BlackScreenToggleListener;

import java.text.SimpleDateFormat;
import java.util.Locale;

import events.EventBus;
import events.EventListener;

public class BlackScreenActivity extends BannerAdActivity implements EventListener {
    public CheckBox alwaysOnCheckBox, singleTapCheckBox;
    public RelativeLayout allInOneLayout;
    public SwitchMaterial enableSwitch;
    /**
     * A single editor is created in onCreate and shared, so writes made through it need their own
     * apply or commit.
     */
    public SharedPreferences.Editor prefsEditor;
    public SharedPreferences prefs;
    /**
     * While true and ControllerSingleton exists, Back shows an interstitial instead of leaving the
     * screen.
     */
    public boolean interstitialPending = false;

    static {
        // Runs once per class load, before any instance inflates vector drawables in compat views.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * Fades from 0 to 1 over 500 ms with deceleration. AnimationSet(false) keeps the child's own
     * interpolator, and listener kind 0 handles the end of the animation.
     */
    public final void fadeIn(View view) {
        AlphaAnimation inAnimation = new AlphaAnimation(0.0f, 1.0f);
        inAnimation.setInterpolator(new DecelerateInterpolator());
        inAnimation.setDuration(500);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(inAnimation);
        animation.setAnimationListener(new BlackScreenAnimationListener(this, 0));
        view.startAnimation(animation);
    }


    /**
     * Mirror of fadeIn with acceleration from 1 to 0, reported to listener kind 1.
     */
    public final void fadeOut(View view) {
        AlphaAnimation outAnimation = new AlphaAnimation(1.0f, 0.0f);
        outAnimation.setInterpolator(new AccelerateInterpolator());
        outAnimation.setDuration(500);

        AnimationSet animation = new AnimationSet(false);
        animation.addAnimation(outAnimation);
        animation.setAnimationListener(new BlackScreenAnimationListener(this, 1));
        view.startAnimation(animation);
    }


    public final void updateToggleState() {
        // "isChecked" is a separate key from the checkbox keys "CheckBoxisChecked" and
        // "SingletapChecked".
        boolean isChecked = prefs.getBoolean("isChecked", false);
        // The checked case returns early. In the unchecked case, the fade-out runs only if
        // selected_lyt is currently visible, which avoids animating an already hidden view.
        if (isChecked) {
            // setChecked notifies an attached change listener when the state changes. onCreate
            // calls this method before attaching the switch listener, so the initial sync does not
            // trigger it.
            enableSwitch.setChecked(isChecked);
            allInOneLayout.setVisibility(View.GONE);
            fadeIn(findViewById(R.id.selected_lyt));
            return;
        }
        enableSwitch.setChecked(isChecked);
        allInOneLayout.setVisibility(View.VISIBLE);
        if (findViewById(R.id.selected_lyt).getVisibility() == View.VISIBLE) {
            fadeOut(findViewById(R.id.selected_lyt));
        }
    }

    public final void stopBlackScreenService() {
        AnalyticsLogger.logEvent("Black Screen", "Navigation", "Stop");

        // On API 23 and above the service is stopped only while overlay permission is granted.
        // Below 23 it is always stopped.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(BlackScreenActivity.this)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    stopService(new Intent(BlackScreenActivity.this, ForegroundService.class));
                } else {
                    Intent stopIntent = new Intent(BlackScreenActivity.this, ForegroundService.class);
                    stopService(stopIntent);
                }
            }
        } else {
            Intent stopIntent = new Intent(BlackScreenActivity.this, ForegroundService.class);
            stopService(stopIntent);
        }
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Changing the switch here fires listener kind 2, so its handler reacts to the
            // permission outcome.
            if (Settings.canDrawOverlays(BlackScreenActivity.this)) {
                enableSwitch.setChecked(true);
            } else {
                enableSwitch.setChecked(false);
            }
        }
    }

    @Override
    public final void onBackPressed() {
        // The interstitial path returns without calling super, so the activity stays open at that
        // point.
        if (ControllerSingleton.getInstance() != null && interstitialPending) {
            BlackWallpaperApplication.instance.showInterstitialAd(this, true, true);
            return;
        }
        // The request count is bumped only on a normal back navigation.
        BlackWallpaperApplication.instance.incrementRequestCount();
        super.onBackPressed();

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_black_screen);

        TextView header = findViewById(R.id.activityName);
        header.setText(R.string.black_Screen);
        enableSwitch = findViewById(R.id.enable);
        alwaysOnCheckBox = findViewById(R.id.alwaysoncheckbox);
        singleTapCheckBox = findViewById(R.id.singletap);
        allInOneLayout = findViewById(R.id.allInOneLayout);
        TextView dateText = findViewById(R.id.blackdate);
        findViewById(R.id.help).setVisibility(View.VISIBLE);
        loadBanner(findViewById(R.id.bannerContainer));
        prefs = getSharedPreferences("BlackScreenChecked", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        boolean isChecked = prefs.getBoolean("CheckBoxisChecked", false);
        alwaysOnCheckBox.setChecked(isChecked);
        alwaysOnCheckBox.setOnCheckedChangeListener(new BlackScreenToggleListener(this, 0));

        boolean isSingletapChecked = prefs.getBoolean("SingletapChecked", false);
        singleTapCheckBox.setChecked(isSingletapChecked);
        singleTapCheckBox.setOnCheckedChangeListener(new BlackScreenToggleListener(this, 1));

        // The post happens before this activity registers at the end of onCreate.
        EventBus.getChannel(6).post(13, enableSwitch);

        long currentTime = System.currentTimeMillis();
        // The pattern gives an abbreviated weekday, abbreviated month and two-digit day. Fixing
        // Locale.US keeps the names in English whatever the device language.
        String currentDateTimeString = new SimpleDateFormat("EEE, MMM dd", Locale.US)
                .format(currentTime);
        dateText.setText(currentDateTimeString);


        // Must run before the switch listener is attached below, so restoring the saved state is
        // not treated as a user toggle.
        updateToggleState();

        enableSwitch.setOnCheckedChangeListener(new BlackScreenToggleListener(this, 2));

        findViewById(R.id.back).setOnClickListener(new BlackScreenClickListener(this, 0));
        findViewById(R.id.help).setOnClickListener(new BlackScreenClickListener(this, 1));

        // Registration here is paired with unregister in onDestroy, which keeps the bus from
        // holding the destroyed activity.
        EventBus.getChannel(6).register(this);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        allInOneLayout = null;
        alwaysOnCheckBox = null;
        singleTapCheckBox = null;
        enableSwitch = null;
        prefs = null;
        prefsEditor = null;
        EventBus.getChannel(6).unregister(this);
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only an explicit denial for request 1 shows the guide toast; an empty result, e.g.
        // from a cancelled dialog, shows nothing.
        if (requestCode == 1 && ((grantResults == null || grantResults.length <= 0 || grantResults[0] != PackageManager.PERMISSION_GRANTED) && grantResults != null && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_DENIED)) {
            Toast.makeText(BlackScreenActivity.this, R.string.allow_per_guide_black, Toast.LENGTH_SHORT).show();
        }
    }
    @Override
    public final int handleEvent(int eventId, Object data) {
        switch (eventId) {
            case 13:
               updateToggleState();
                break;
        }
        return 3;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Clears the one-shot interstitial skip once the user is back on this screen.
        BlackWallpaperApplication.instance.skipInterstitialOnce = false;
        // If the switch is off when the screen resumes, any running service is stopped, subject to
        // the overlay check in stopBlackScreenService.
        if (!enableSwitch.isChecked()) {
            stopBlackScreenService();
        }
    }

}
