package dark.black.live.wallpapers;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ads.PrefsHelper;

/**
 * The start command's host (not a *Test, so surefire skips it; AppMain runs it): launches the
 * manifest's launcher activity with the replacement server behind api.base, then builds each
 * activity the app itself starts, printing every screen's visible texts and writing
 * target/screens/NN-Name.png. -Dapp.returning=true starts as a user who has been through the
 * first run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    /**
     * How long a screen may take to start the next one before the walk ends.
     */
    private static final long SETTLE_MS = 5000;

    @Rule
    public Backend backend = new Backend();

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        if (Boolean.getBoolean("app.returning")) {
            // Starts past the first run, so the first-run screens are skipped.
            PrefsHelper.getInstance(app).preferences.edit().putBoolean("IsFirstTimeLaunch", false).commit();
        }
        File dir = new File("target/screens");
        dir.mkdirs();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> previous = null;
        // Ends when a screen starts nothing within SETTLE_MS, or after 20 screens, so screens that
        // start each other cannot run forever.
        for (int n = 1; intent != null && n <= 20; n++) {
            // Same order as on a device: the old screen pauses before the new one is set up and
            // stops after it; it is destroyed only if it finished itself.
            if (previous != null) {
                previous.pause();
            }
            // settle() only returns intents with a component, so the class to build is always
            // named.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            if (previous != null) {
                previous.stop();
                if (previous.get().isFinishing()) {
                    previous.destroy();
                }
            }
            intent = settle();
            Activity activity = controller.get();
            // The two-digit counter keeps files in launch order, e.g. 03 for the third screen.
            String name = String.format("%02d-%s", n, type.getSimpleName());
            System.out.println("== " + name);
            View decor = activity.getWindow().getDecorView();
            printTexts(decor);
            // Sized from the decor, which setup() has already laid out.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            // A first frame starts the images' fade-ins; the second shows them finished.
            decor.draw(new Canvas(bitmap));
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            decor.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            // Kept so its lifecycle can be ended after the next screen is set up.
            previous = controller;
        }
    }

    /** Runs the main looper until the app starts an activity (returned) or the settle time passes. */
    private static Intent settle() throws InterruptedException {
        long end = System.currentTimeMillis() + SETTLE_MS;
        Application app = RuntimeEnvironment.getApplication();
        while (System.currentTimeMillis() < end) {
            // The looper's clock moves with real time, so frames and delayed posts run too.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Intent next = shadowOf(app).getNextStartedActivity();
            // Started intents with no component are consumed and dropped here.
            if (next != null && next.getComponent() != null) {
                return next;
            }
            // A real sleep gives the background threads time to deliver.
            Thread.sleep(10);
        }
        return null;
    }

    private static void printTexts(View view) {
        // A hidden view's whole subtree is skipped.
        if (!view.isShown()) {
            return;
        }
        // Empty texts are not printed.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
