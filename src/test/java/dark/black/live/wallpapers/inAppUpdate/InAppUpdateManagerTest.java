/*
 * Tests the in-app update prompts against Play's FakeAppUpdateManager, which replaces the
 * manager's own update manager. With an update available, a check that asks for one starts the
 * flexible flow. Once the fake download completes, a resume shows a restart snackbar whose action
 * installs the update. A check that does not ask starts nothing unless updateMode is 2, in which
 * case it starts the immediate flow. A plain Application is configured, so the app's own
 * application class does not run.
 */
package dark.black.live.wallpapers.inAppUpdate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.google.android.play.core.install.model.AppUpdateType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The in-app update prompt on Play's fake update manager. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InAppUpdateManagerTest {
    private InAppUpdateManager manager;
    private FakeAppUpdateManager fake;

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        manager = new InAppUpdateManager(activity);
        // The manager is shut down before the fake replaces its appUpdateManager. The fake then
        // gets the manager's installStateListener, so the download states below reach the manager.
        manager.onDestroy();
        fake = new FakeAppUpdateManager(activity);
        // Version code 2 is offered as available.
        fake.setUpdateAvailable(2);
        manager.appUpdateManager = fake;
        fake.registerListener(manager.installStateListener);
    }

    @Test
    public void flexibleUpdateIsOfferedAndRestartInstallsIt() {
        manager.checkForUpdate(true);
        idle();
        assertTrue(fake.isConfirmationDialogVisible());
        assertEquals(Integer.valueOf(AppUpdateType.FLEXIBLE), fake.getTypeForUpdateInProgress());

        // These fake steps take the flexible install to downloaded, which the manager sees through
        // its listener.
        fake.userAcceptsUpdate();
        fake.downloadStarts();
        fake.downloadCompletes();
        // The restart prompt appears on the resume that follows the completed download.
        manager.onResume();
        idle();
        assertTrue(manager.snackbar.isShown());
        // Coming back again keeps the restart prompt up.
        manager.onResume();
        idle();
        assertTrue(manager.snackbar.isShown());

        // Tapping the snackbar action completes the update, which the fake shows as its install
        // splash screen.
        manager.snackbar.getView().findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        assertTrue(fake.isInstallSplashScreenVisible());
    }

    @Test
    public void onlyAForcedUpdateIsOfferedWithoutAsking() {
        // Without asking, and with the default updateMode, no dialog is offered.
        manager.checkForUpdate(false);
        idle();
        assertFalse(fake.isConfirmationDialogVisible());

        manager.updateMode = 2;
        manager.checkForUpdate(false);
        idle();
        assertTrue(fake.isImmediateFlowVisible());
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
