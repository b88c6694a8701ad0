/*
 * Runs AutoWallpaperChangerActivity under Robolectric against the Backend rule's server, with
 * ClearableWallpaperManager as the wallpaper shadow. Setup clears the preferences and points
 * imgUrl at the server, so each test starts with no saved interval, screen or auto-change state.
 * One test applies a choice, then checks the live wallpaper chooser request and the saved
 * preferences. The other starts from a running changer and checks that disable clears the state,
 * the wallpaper and the button.
 */
package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import dark.black.live.wallpapers.AutoWallpaperEngine.AutoWallpaperChanger;
import dark.black.live.wallpapers.Backend;
import dark.black.live.wallpapers.ClearableWallpaperManager;
import dark.black.live.wallpapers.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import ads.PrefsHelper;

/** The auto changer screen: apply hands a server wallpaper to the live changer, disable turns it off. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClearableWallpaperManager.class)
public class AutoWallpaperChangerActivityTest {
    /**
     * The rule provides backend.server, whose base URL the tests store and compare against.
     */
    @Rule
    public Backend backend = new Backend();
    private PrefsHelper prefs;

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        prefs = PrefsHelper.getInstance(app);
        // commit rather than apply makes the clear finish before the activity reads the
        // preferences.
        prefs.preferences.edit().clear().commit();
        // The activity builds wallpaper URLs from imgUrl, so the fetched URL is expected under the
        // server's base URL.
        prefs.putString("imgUrl", backend.server.baseUrl());
    }

    @Test
    public void applyFetchesAWallpaperAndOpensTheChooserForTheChanger() {
        AutoWallpaperChangerActivity activity = Robolectric.setupActivity(AutoWallpaperChangerActivity.class);
        ((Spinner) activity.findViewById(R.id.timeSpinner)).setSelection(3);
        ((Spinner) activity.findViewById(R.id.screenSpinner)).setSelection(2);
        // Spinner selection callbacks are posted, so the looper is idled to let them run before
        // Apply is clicked.
        shadowOf(Looper.getMainLooper()).idle();

        activity.applyButton.performClick();
        ShadowActivity screen = shadowOf(activity);
        // The fetch is asynchronous; await polls until a start-for-result is recorded, and peek
        // leaves it queued for the get that follows.
        Backend.await(() -> screen.peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult chooser = screen.getNextStartedActivityForResult();
        // The chooser must use request code 200 and preselect the changer service as the live
        // wallpaper component.
        assertEquals(200, chooser.requestCode);
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.intent.getAction());
        assertEquals(new ComponentName(activity, AutoWallpaperChanger.class),
                chooser.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
        // The chosen wallpaper is stored temporarily under AUTO_WALL_TEMP, taken from the server's
        // UHD path.
        assertTrue(prefs.getString("AUTO_WALL_TEMP").startsWith(backend.server.baseUrl() + "UHD/"));
        // Index 3 and screen type 2 mirror the spinner positions selected above.
        assertEquals(3, prefs.getIntervalIndex());
        assertEquals(2, prefs.preferences.getInt("screen_type", 0));
    }

    @Test
    public void disableTurnsTheChangerOffAndClearsTheWallpaper() throws Exception {
        WallpaperManager manager = WallpaperManager.getInstance(RuntimeEnvironment.getApplication());
        // Gives the manager a bitmap so the test can see it cleared.
        manager.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        prefs.setAutoChangeEnabled(true);
        // A stored last-change time, which disabling must remove.
        prefs.preferences.edit().putLong("Last_Auto_Change_Time", 1000L).commit();
        // With the static flag set, the screen must open showing the disable button, as the next
        // assertion checks.
        AutoWallpaperChanger.isRunning = true;
        AutoWallpaperChangerActivity activity = Robolectric.setupActivity(AutoWallpaperChangerActivity.class);
        assertEquals(View.VISIBLE, activity.disableButton.getVisibility());

        activity.disableButton.performClick();
        // The static flag is cleared before the looper runs the work the click posted.
        AutoWallpaperChanger.isRunning = false;
        // idleFor runs the main-looper tasks due within 1.5 s, including delayed ones posted by
        // the click.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));

        assertFalse(prefs.isAutoChangeEnabled());
        assertFalse(prefs.preferences.contains("Last_Auto_Change_Time"));
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(View.GONE, activity.disableButton.getVisibility());
    }
}
