/*
 * Exercises the smaller screens under Robolectric. Settings clears Glide's disk cache and removes
 * the wallpaper, pure black sets a black lock-screen bitmap, and the purchase screen switches
 * plans without launching anything. The help pages load fixed URLs into their WebView, and the
 * house interstitial loads its image from the Backend server and opens its link on a tap.
 * Wallpapers are read back through the shadow WallpaperManager, with ClearableWallpaperManager
 * registered as a shadow for this class. Messages are read through ShadowToast.
 */
package dark.black.live.wallpapers.Activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.WallpaperManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmevik.ads.InterstitialActivity;
import com.bumptech.glide.Glide;

import dark.black.live.wallpapers.Backend;
import dark.black.live.wallpapers.ClearableWallpaperManager;
import dark.black.live.wallpapers.R;

import java.io.File;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Settings, pure black, the purchase screen, the help pages and the house ad. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ClearableWallpaperManager.class)
public class ToolScreensTest {
    /**
     * The Backend server supplies the image that the house-ad test loads through its baseUrl.
     */
    @Rule
    public Backend backend = new Backend();

    /**
     * confirm taps a settings row, presses the positive button of the latest alert dialog, then
     * idles the main looper so the work posted by the confirmation runs before the caller checks
     * results. The row must open an AlertDialog, or the button lookup acts on some earlier dialog.
     */
    private static void confirm(Activity activity, int row) {
        activity.findViewById(row).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void settingsClearTheImageCacheAndRemoveTheWallpaper() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // A file under image_manager_disk_cache gives the cache clearing something to delete.
        // createNewFile returning true proves the file was not already there.
        File cached = new File(app.getCacheDir(), "image_manager_disk_cache/stale.0");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        WallpaperManager manager = WallpaperManager.getInstance(app);
        // An 8 by 8 bitmap is set on the system screen, so the removal has a wallpaper to clear.
        manager.setBitmap(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        Glide.tearDown(); // Glide keeps its cache folder from an earlier test's app
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();

        confirm(screen.get(), R.id.llClearCache);
        // The clearing finishes asynchronously, so the test waits for the success toast before it
        // checks that the file is gone.
        Backend.await(() -> app.getString(R.string.clear_cache_success).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(cached.exists());

        confirm(screen.get(), R.id.llremovewall);
        // The removal has finished by the time confirm returns, so the toast and the empty system
        // slot are checked at once.
        assertEquals(app.getString(R.string.remove_wall_success), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(manager).getBitmap(WallpaperManager.FLAG_SYSTEM));
        // This controller is built locally, so it is destroyed by hand.
        screen.destroy();
    }

    @Test
    public void pureBlackSetsABlackBitmapOnTheChosenScreen() {
        PureBlackActivity activity = Robolectric.setupActivity(PureBlackActivity.class);
        // Set opens a sheet dialog. Choosing the lock radio, applying, and moving the clock two
        // seconds lets the bitmap be set and the toast appear.
        activity.findViewById(R.id.set_pure).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.radio_lock).performClick();
        sheet.findViewById(R.id.apply).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        Bitmap lock = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_LOCK);
        assertNotNull(lock);
        // OR-ing with Color.BLACK forces alpha to 0xFF, so only the colour channels are compared.
        // For example, 0x00000000 | 0xFF000000 gives 0xFF000000, which equals BLACK.
        assertEquals(Color.BLACK, lock.getPixel(lock.getWidth() / 2, lock.getHeight() / 2) | Color.BLACK);
        // Only the lock screen was chosen, so the system slot stays empty.
        assertNull(shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(activity.getString(R.string.set_lock_success), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void purchaseScreenOffersPlansButNothingIsBought() {
        InAppPurchaseActivity activity = Robolectric.setupActivity(InAppPurchaseActivity.class);
        // Choosing planCard4 changes the subscribe button's text to the life_time string.
        activity.planCard4.performClick();
        assertEquals(activity.getString(R.string.life_time), activity.subscribeButton.getText().toString());

        // Subscribing launches nothing and leaves the screen open. Only back finishes it.
        activity.subscribeButton.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
        activity.findViewById(R.id.back).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void helpPagesLoadTheirUrls() {
        PrivacyPolicyActivity privacy = Robolectric.setupActivity(PrivacyPolicyActivity.class);
        // The URL is compared exactly as it was loaded, so any change to the string the screen
        // uses breaks this check.
        assertEquals("https://privacy.example/Privacy_Policy.html", shadowOf((WebView) privacy.findViewById(R.id.webview)).getLastLoadedUrl());
        privacy.findViewById(R.id.back).performClick();
        assertTrue(privacy.isFinishing());

        WallNotWorkingActivity help = Robolectric.setupActivity(WallNotWorkingActivity.class);
        // The second help page uses the same layout, so the title text tells it apart from the
        // first.
        assertEquals(" https://wallpapers.example/help/live_help.html", shadowOf((WebView) help.findViewById(R.id.webview)).getLastLoadedUrl());
        assertEquals(help.getString(R.string.help), ((TextView) help.findViewById(R.id.activityName)).getText().toString());
    }

    @Test
    public void houseAdShowsItsImageAndOpensItsLink() {
        // The image URL points at the Backend server so the image really loads. The callback URL
        // is what a tap on the image should open.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), InterstitialActivity.class)
                .putExtra("imageUrl", backend.server.baseUrl() + "Category/cat_amoled.png")
                .putExtra("callback_url", "https://quiz.example/play");
        InterstitialActivity activity = Robolectric.buildActivity(InterstitialActivity.class, start).setup().get();
        ImageView image = activity.findViewById(R.id.img);
        // The test waits until the image is drawn, so the tap lands on a loaded ad.
        Backend.await(() -> image.getDrawable() != null);

        image.performClick();
        // The tap starts an intent whose data is the callback URL wrapped in the navigate scheme
        // shown.
        assertEquals("googlechrome://navigate?url=https://quiz.example/play", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.findViewById(R.id.interstitial_button_close).performClick();
        assertTrue(activity.isFinishing());
    }
}
