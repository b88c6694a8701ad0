/*
 * Shows the settings screen, with a notification toggle, a black-screen toggle, the picture folder
 * path, and rows to clear the cache and remove the wallpaper. On API 33+ the stored push flag
 * follows the POST_NOTIFICATIONS grant, both in onCreate and in onResume when pendingRecheck is
 * set. The black-screen switch mirrors "isChecked" in the "BlackScreenChecked" preferences and is
 * refreshed by event 13 on EventBus channel 6. The activity registers on that channel in onCreate
 * and unregisters in onDestroy. Clicks and checks go to listener classes that receive this
 * activity and an index telling which control fired.
 */
package dark.black.live.wallpapers.Activity;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.AnalyticsLogger;
import com.google.android.material.datepicker.AppUtils;

import ads.PrefsHelper;

import dark.black.live.wallpapers.ForegroundService;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;
import dark.black.live.wallpapers.Utility.SwitchCompat;

import app.listeners.SettingsDialogClickListener;
import app.listeners.SettingsClickListener;
import app.listeners.CompoundCheckListener;

import events.EventBus;
import events.EventListener;

public class SettingsActivity extends AppCompatActivity implements EventListener {

    public PrefsHelper prefManager;
    public static final int DEFAULT_INT = 0;
    public SharedPreferences prefs;
    public SwitchCompat notificationSwitch;
    public Switch blackScreenSwitch;
    /**
     * When true, the next onResume checks the notification permission again and resets the switch,
     * then clears the flag so this happens once.
     */
    public boolean pendingRecheck;
    public TextView locationText;
    public SharedPreferences.Editor prefsEditor;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_settings);

        prefManager = PrefsHelper.getInstance(this);

        TextView activityName = findViewById(R.id.activityName);
        activityName.setText(getString(R.string.settings));
        View back = findViewById(R.id.back);

        // The back, clear-cache and remove-wallpaper rows share SettingsClickListener, told apart
        // by the indexes 0, 1 and 2.
        back.setOnClickListener(new SettingsClickListener(this, 0));

        notificationSwitch = findViewById(R.id.notification);
        locationText = findViewById(R.id.locationTxt);
        blackScreenSwitch = findViewById(R.id.blackScreenSwitch);
        locationText.setText(AppUtils.getPictureFolder());

        // On Android 13+ the push flag is derived from the runtime permission, so revoking it in
        // system settings turns the flag off on the next visit. Below 13 the stored value is left
        // as it is.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                    == PackageManager.PERMISSION_GRANTED) {
                prefManager.savePushEnabled(true);
            } else {
                prefManager.savePushEnabled(false);
            }
        }
        // A key that was never written reads as true, so the switch starts on.
        boolean savedState = prefManager.preferences.getBoolean("notification", true);

        notificationSwitch.setCheckedSilently(savedState);
        // The listener is attached only after the initial state is set, so restoring the saved
        // value is not reported to CompoundCheckListener as a user change.
        notificationSwitch.setOnCheckedChangeListener(new CompoundCheckListener(this, 0));

        prefs = getSharedPreferences("BlackScreenChecked", MODE_PRIVATE);
        prefsEditor = prefs.edit();

        boolean isChecked = prefs.getBoolean("isChecked", false);
        if (isChecked) {
            blackScreenSwitch.setChecked(isChecked);
        } else {
            blackScreenSwitch.setChecked(isChecked);
        }
        // As with the notification switch, the listener is attached after setChecked, so the
        // restored value does not reach index 1 of CompoundCheckListener.
        blackScreenSwitch.setOnCheckedChangeListener(new CompoundCheckListener(this, 1));
        View clearCache = findViewById(R.id.llClearCache);

        clearCache.setOnClickListener(new SettingsClickListener(this, 1));

        // The remove-wallpaper row is visible only on API 23+, but its click listener is attached
        // on every version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            findViewById(R.id.llremovewall).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.llremovewall).setVisibility(View.GONE);
        }


        findViewById(R.id.llremovewall).setOnClickListener(new SettingsClickListener(this, 2));

        // This registration must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to a destroyed activity.
        EventBus.getChannel(6).register(this);

        // Any exception, such as when no server data has been loaded into ControllerSingleton,
        // leaves the black-screen row at the visibility set in the layout.
        try {
            if (ControllerSingleton.getInstance()
                .getDataList()
                .getLogic()
                .getis_black_unable()) {
                findViewById(R.id.ll_black_screen).setVisibility(View.VISIBLE);
            } else {
                findViewById(R.id.ll_black_screen).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The service is always stopped, whether or not overlay permission is still granted. Both
     * API 26+ branches issue the same stopService.
     */
    public void stopForegroundService() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            stopService(new Intent(this, ForegroundService.class));
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                stopService(new Intent(this, ForegroundService.class));
            } else {
                stopService(new Intent(this, ForegroundService.class));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        notificationSwitch = null;
        locationText = null;
        prefManager = null;
        blackScreenSwitch = null;
        EventBus.getChannel(6).unregister(this);
    }

    /**
     * Only event 13 is acted on, and 3 is returned for every event type, including 13.
     */
    @Override
    public int handleEvent(int eventType, Object data) {
        if (eventType == 13) {
            boolean isChecked = prefs.getBoolean("isChecked", false);
            if (isChecked) {
                // Unlike in onCreate, the check listener is already attached here, so a change of
                // state reaches CompoundCheckListener index 1.
                blackScreenSwitch.setChecked(isChecked);
            } else {
                blackScreenSwitch.setChecked(isChecked);
            }
        }
        return 3;
    }


    /**
     * On API 33+ the enabled argument is not used. A missing permission is requested, and the flag
     * is stored later in onRequestPermissionsResult. When the permission is already granted,
     * nothing is written. Below 33 the value is saved directly.
     */
    public static void setNotificationEnabled(SettingsActivity activity, boolean enabled) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                    != PackageManager.PERMISSION_GRANTED) {
                // Request code 1005 is matched in onRequestPermissionsResult.
                ActivityCompat.requestPermissions(activity,
                        new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1005);
            }
        } else {
            activity.prefManager.savePushEnabled(enabled);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The requestCode is not checked, so any result returning to this activity on API 23+
        // resets the black-screen switch to the current overlay permission. Because the listener
        // is attached, that change is reported to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Settings.canDrawOverlays(this)) {
                blackScreenSwitch.setChecked(true);
            } else {
                blackScreenSwitch.setChecked(false);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onActivityResult runs before onResume. For example, returning from overlay settings
        // without granting unchecks the switch there, and this line then stops the service in the
        // same return.
        if (!blackScreenSwitch.isChecked()) stopForegroundService();
        try {
            if (pendingRecheck) {
                pendingRecheck = false;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                            == PackageManager.PERMISSION_GRANTED) {
                        prefManager.savePushEnabled(true);
                    } else {
                        prefManager.savePushEnabled(false);
                    }
                }
                notificationSwitch.setCheckedSilently(prefManager.preferences.getBoolean("notification", true));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A grant stores the flag and turns the switch on without firing its listener. A denial
        // with a rationale still allowed shows an "Allow" dialog (index 3). A denial after the
        // user blocked further prompts shows a "Go to settings" dialog (index 4). An empty
        // grantResults, as from a cancelled request, does nothing.
        if (requestCode == 1005) {
            if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                prefManager.savePushEnabled(true);
                notificationSwitch.setCheckedSilently(true);
                AnalyticsLogger.logEvent("Permission", "Notification", "Granted");
            } else if (grantResults != null && grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_DENIED) {
                AnalyticsLogger.logEvent("Permission", "Notification", "Denied");
                if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.POST_NOTIFICATIONS)) {
                    AppUtils.showPermissionDialog(this, "Permission required", "Allow",
                            getResources().getString(R.string.allow_per_guide_notification),
                            new SettingsDialogClickListener(this, 3));
                } else {
                    AppUtils.showPermissionDialog(this, "Permission Disabled", "Go to settings",
                            getResources().getString(R.string.allow_per_guide_notification1),
                            new SettingsDialogClickListener(this, 4));
                }
            }
        }
    }
}
