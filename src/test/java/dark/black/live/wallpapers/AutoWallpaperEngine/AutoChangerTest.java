/*
 * Tests the auto changer's background chain and the live engine's next wallpaper against the local
 * server from the Backend rule. setUp clears prefs and points imgUrl at that server. In the first
 * test a broadcast to MyBroadcastReceiver queues no work while the changer is off. Once it is on,
 * the chain sets a lock-screen wallpaper and schedules an alarm, and firing the alarm replaces the
 * bitmap. The second test drives the engine directly through RequestHelper and ActionCallback,
 * then checks the shown path, the recorded change time and AUTO_WALL_TEMP.
 */
package dark.black.live.wallpapers.AutoWallpaperEngine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;

import androidx.work.Configuration;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;

import dark.black.live.wallpapers.Backend;
import dark.black.live.wallpapers.MyBroadcastReceiver;

import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowWallpaperManager;
import org.robolectric.util.ReflectionHelpers;

import ads.PrefsHelper;
import app.wallpaper.LiveWallpaperEngine;
import dark.black.live.wallpapers.Api.RequestHelper;
import network.ActionCallback;

/** The auto changer's background chain (alarm, receiver, worker) and the live engine's next wallpaper. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AutoChangerTest {
    /**
     * Starts the wallpaper server and sets api.base before each test, and stops it after.
     */
    @Rule
    public Backend backend = new Backend();
    private Application app;
    private PrefsHelper prefs;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        prefs = PrefsHelper.getInstance(app);
        prefs.preferences.edit().clear().commit();
        // Image paths resolve against the local server; the engine test expects currentPath to
        // begin with this base plus "UHD/".
        prefs.putString("imgUrl", backend.server.baseUrl());
    }

    @Test
    public void alarmRunsTheWorkerOnlyWhileTheChangerIsOn() throws Exception {
        // The default WorkManager instance is cleared because initialize refuses to run when one
        // already exists from an earlier test in the same JVM.
        ReflectionHelpers.setStaticField(WorkManagerImpl.class, "sDefaultInstance", null);
        // WorkManager runs work in the app's process only; Robolectric's ApplicationInfo names none.
        WorkManager.initialize(app, new Configuration.Builder().setDefaultProcessName(app.getPackageName()).setExecutor(Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r);
            thread.setDaemon(true);
            return thread;
        })).build());
        ShadowWallpaperManager screens = shadowOf(WallpaperManager.getInstance(app));
        ShadowAlarmManager alarms = shadowOf(app.getSystemService(AlarmManager.class));
        // With these values the test expects the lock screen only to change and the next alarm
        // about four hours ahead.
        prefs.preferences.edit().putInt("auto_time", 2).putInt("screen_type", 1).commit();

        app.sendBroadcast(new Intent(app, MyBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(WorkManager.getInstance(app).getWorkInfosByTag("AutoWallPaperChanger").get().isEmpty());

        prefs.setAutoChangeEnabled(true);
        app.sendBroadcast(new Intent(app, MyBroadcastReceiver.class));
        Backend.await(() -> screens.getBitmap(WallpaperManager.FLAG_LOCK) != null);
        Bitmap first = screens.getBitmap(WallpaperManager.FLAG_LOCK);
        assertNull(screens.getBitmap(WallpaperManager.FLAG_SYSTEM));
        // A non-zero centre pixel shows that a real image was decoded rather than a blank bitmap.
        assertTrue(first.getPixel(first.getWidth() / 2, first.getHeight() / 2) != 0);
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.peekNextScheduledAlarm();
        // A tolerance of 60 s allows for the time taken between scheduling and this check.
        assertEquals(4 * 3600_000L, alarm.getTriggerAtMs() - System.currentTimeMillis(), 60_000);

        // The alarm brings the next of the server's wallpapers.
        alarms.fireAlarm(alarm);
        // Compared by reference: the alarm run must set a new bitmap object.
        Backend.await(() -> screens.getBitmap(WallpaperManager.FLAG_LOCK) != first);

        prefs.setAutoChangeEnabled(false);
        app.sendBroadcast(new Intent(app, MyBroadcastReceiver.class));
        shadowOf(Looper.getMainLooper()).idle();
        // Two tagged runs remain, from enabling and from the alarm; the broadcast after switching
        // off adds none.
        assertEquals(2, WorkManager.getInstance(app).getWorkInfosByTag("AutoWallPaperChanger").get().size());
    }

    @Test
    public void engineShowsTheNextWallpaperAndRecordsTheChangeTime() {
        AutoWallpaperChanger changer = Robolectric.setupService(AutoWallpaperChanger.class);
        LiveWallpaperEngine engine = (LiveWallpaperEngine) changer.onCreateEngine();

        // Sends the request through the engine's callback; waiting on the main looper lets Volley
        // and the image load deliver.
        RequestHelper.sendAutoChangerRequest(changer, new ActionCallback(engine, 22));
        Backend.await(() -> engine.bitmap != null);

        assertTrue(engine.currentPath.startsWith(backend.server.baseUrl() + "UHD/"));
        long changed = prefs.preferences.getLong("Last_Auto_Change_Time", 0);
        // The stored change time must be within 10 s of now and equal to the service's
        // lastChangeTime field.
        assertEquals(System.currentTimeMillis(), changed, 10_000);
        assertEquals(changed, changer.lastChangeTime);

        // An engine that the system creates again starts from AUTO_WALL_TEMP: the wallpaper shown last.
        assertEquals(engine.currentPath, prefs.preferences.getString("AUTO_WALL_TEMP", ""));
    }
}
