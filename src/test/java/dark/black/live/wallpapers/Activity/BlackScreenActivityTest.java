/*
 * Two Robolectric tests of the black screen. The first clicks the switch and starts
 * ForegroundService by hand from the captured intent. It checks that a full-height, opaque black
 * view is added to the window manager, then replays the notification's first action to stop it.
 * Finally it checks the self-stop, the unchecked switch and the view's removal on destroy. The
 * second clicks Next through the tutorial and checks the page text, the faded-in views and the
 * finish with RESULT_OK.
 */
package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import dark.black.live.wallpapers.ForegroundService;
import dark.black.live.wallpapers.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

/** The black screen: its switch puts a black overlay over the display, the notification's Stop ends it; its tutorial. */
@RunWith(RobolectricTestRunner.class)
public class BlackScreenActivityTest {
    @Test
    public void switchStartsTheOverlayAndTheNotificationStopEndsIt() {
        // Grants the draw-over-apps permission that an overlay window needs.
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<BlackScreenActivity> screen = Robolectric.buildActivity(BlackScreenActivity.class).setup();
        BlackScreenActivity activity = screen.get();

        activity.enableSwitch.performClick();
        // Robolectric records started services instead of running them, so the test builds the
        // service from this intent itself.
        Intent start = shadowOf(activity).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), start.getComponent().getClassName());

        // Only create runs here, so creating the service alone must add the overlay.
        ServiceController<ForegroundService> controller = Robolectric.buildService(ForegroundService.class, start).create();
        ForegroundService service = controller.get();
        ShadowWindowManagerImpl windows = Shadow.extract(service.getSystemService(WindowManager.class));
        View overlay = service.overlayManager.view;
        assertTrue(windows.getViews().contains(overlay));
        assertEquals(WindowManager.LayoutParams.MATCH_PARENT, service.overlayManager.layoutParams.height);
        // 0xff000000 is black with full alpha, so the overlay hides everything beneath it.
        assertEquals(0xff000000, ((ColorDrawable) overlay.getBackground()).getColor());

        Notification notification = shadowOf(service).getLastForegroundNotification();
        // The Stop action's PendingIntent holds its intent, which is replayed as a start command
        // with flags 0 and start id 2.
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        controller.withIntent(stop).startCommand(0, 2);
        assertTrue(shadowOf(service).isStoppedBySelf());
        // Stopping must reach the open activity and uncheck its switch.
        assertFalse(activity.enableSwitch.isChecked());
        controller.destroy();
        // Destroying the service must take the overlay out of the window manager.
        assertFalse(windows.getViews().contains(overlay));
        screen.destroy();
    }

    @Test
    public void tutorialWalksThePagesAndFinishesWithOk() {
        WatchTutorialActivity activity = Robolectric.setupActivity(WatchTutorialActivity.class);
        ViewPager pager = activity.findViewById(R.id.view_pager);

        activity.findViewById(R.id.next_btn).performClick();
        // Idling one second lets the page change and its animations finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(1, pager.getCurrentItem());
        assertEquals(activity.getString(R.string.screen2_title), ((TextView) activity.findViewById(R.id.txt1)).getText().toString());
        // Each alpha is at most 1, so the product is 1 only when both views are fully shown, e.g.
        // 1.0 × 1.0.
        assertEquals(1.0f, activity.textLayout.getAlpha() * activity.titleView.getAlpha(), 0.01f);

        // Five clicks in all take the tutorial past its last page, which must relabel the button
        // Start and finish with RESULT_OK.
        for (int i = 0; i < 4; i++) {
            activity.findViewById(R.id.next_btn).performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        assertEquals(activity.getString(R.string.start), ((TextView) activity.findViewById(R.id.next_txt)).getText().toString());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
