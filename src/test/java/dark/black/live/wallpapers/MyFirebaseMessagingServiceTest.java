/*
 * Checks the push path end to end. The service must post one notification with the message's title
 * and body, and its tap must open AlertActivity. AlertActivity forwards to MainActivity when the
 * static BlackWallpaperApplication.isInitialized is true, or to SplashActivity otherwise. The main
 * screen must then open ThumbImageActivity for a post message, or WallpaperListActivity for a
 * category message, with the id from the message's JSON in the "object" extra. Both messages are
 * walked first through a running app, then through a cold start in which the splash starts the
 * main screen.
 */
package dark.black.live.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.firebase.messaging.RemoteMessage;

import dark.black.live.wallpapers.Activity.AlertActivity;
import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.Activity.SplashActivity;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Activity.WallpaperListActivity;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import ads.PrefsHelper;

/** Push messages: the notification that the service posts, and its tap, from a running app and from a cold start. */
@RunWith(RobolectricTestRunner.class)
public class MyFirebaseMessagingServiceTest {
    @Rule
    public Backend backend = new Backend();

    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The post payload carries img_id "5", which assertOpens expects back on the opened Wallpaper.
     */
    private final RemoteMessage post = new RemoteMessage(Map.of("post", "{\"img_id\":\"5\",\"img_path\":\"wall_5.png\",\"vid_path\":\"\"}"), "New wallpaper", "Galaxy");
    /**
     * Category id "3" is what assertOpens expects on the opened CategoryModel.
     */
    private final RemoteMessage category = new RemoteMessage(Map.of("category", "{\"category_id\":\"3\",\"name\":\"Neon\"}"), "New category", "Neon");

    /** Hands the message to the service; returns the posted notification's tap as the system delivers it. */
    private Intent tap(RemoteMessage message) {
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Clearing first makes the count below exactly one per message; each message is tapped
        // twice in the test, once per start mode.
        manager.cancelAll();
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(message.getNotification().getTitle(), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(message.getNotification().getBody(), notification.extras.getString(Notification.EXTRA_TEXT));
        // The shadow returns the intent wrapped by the notification's PendingIntent, which is what
        // a tap would send.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(AlertActivity.class.getName(), tap.getComponent().getClassName());
        return tap;
    }

    /** The trampoline's next screen. */
    private static Intent through(Intent tap, boolean running) {
        // isInitialized is static, so the value set here stays for everything that runs
        // afterwards; AlertActivity's choice of next screen follows it.
        BlackWallpaperApplication.isInitialized = running;
        // Only create() runs, so AlertActivity must start its next screen from there; the shadow
        // hands back the first intent it started.
        Intent next = shadowOf(Robolectric.buildActivity(AlertActivity.class, tap).create().get()).getNextStartedActivity();
        assertEquals((running ? MainActivity.class : SplashActivity.class).getName(), next.getComponent().getClassName());
        return next;
    }

    private static Intent awaitStarted(Activity activity, Class<?> type) {
        // A one-slot array lets the lambda keep the intent it found, since a lambda cannot assign
        // a local variable.
        Intent[] next = new Intent[1];
        Backend.await(() -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            // Each getNextStartedActivity call takes one intent off the queue, so intents for
            // other classes, or with no component, are passed over until the wanted one appears.
            return next[0] != null && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(type.getName());
        });
        return next[0];
    }

    private static void assertOpens(Activity main, RemoteMessage message) {
        // A message with a "post" key must open the wallpaper; any other message is treated as a
        // category.
        if (message.getData().containsKey("post")) {
            assertEquals("5", ((Wallpaper) awaitStarted(main, ThumbImageActivity.class).getSerializableExtra("object")).getImgId());
        } else {
            assertEquals("3", ((CategoryModel) awaitStarted(main, WallpaperListActivity.class).getSerializableExtra("object")).getCategoryId());
        }
    }

    @Test
    public void aPushOpensItsWallpaperOrCategoryFromARunningAppOrThroughTheSplash() {
        // The manifest hands push messages to the service.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // Resolving the messaging action inside the app's own package proves that the manifest
        // routes it to this service.
        assertEquals(MyFirebaseMessagingService.class.getName(), app.getPackageManager().resolveService(event, 0).serviceInfo.name);
        PrefsHelper prefs = PrefsHelper.getInstance(app);
        // Prefs are wiped and the first-run flag is set to false, so both start modes run as a
        // returning user.
        prefs.preferences.edit().clear().putBoolean("IsFirstTimeLaunch", false).commit();
        // Clearing the config singleton keeps data set earlier, such as an ad config, out of these
        // runs.
        ControllerSingleton.getInstance().setData(null);
        ActivityController<MainActivity> running = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        for (RemoteMessage message : new RemoteMessage[]{post, category}) {
            // The forwarded intent is delivered to the existing main screen through newIntent,
            // instead of building a second main screen.
            running.newIntent(through(tap(message), true));
            assertOpens(running.get(), message);
        }
        running.pause().stop().destroy();

        for (RemoteMessage message : new RemoteMessage[]{post, category}) {
            // With isInitialized false, the tap leads to the splash, and setup() runs the splash
            // until it starts the main screen.
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, through(tap(message), false)).setup().get();
            // The main screen is built from the intent the splash started, so the message's extras
            // must survive the splash for this check to pass.
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, awaitStarted(splash, MainActivity.class))
                    .create().start().postCreate(null).resume();
            // The main screen opens the extras a second after it starts.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            assertOpens(main.get(), message);
            main.pause().stop().destroy();
        }
    }
}
