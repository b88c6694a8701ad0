package dark.black.live.wallpapers;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import java.util.function.BooleanSupplier;

import network.ApiCallback;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import server.WallpaperServer;

/**
 * Test support shared by the job tests: the replacement server on a free loopback port, which the app
 * reaches through {@code api.base}, a device id (Robolectric has none), and waiting for Volley and Glide,
 * whose threads are real and deliver on the main looper. Use as a JUnit {@code @Rule}.
 */
public final class Backend extends ExternalResource {
    public WallpaperServer server;

    @Override
    protected void before() throws Throwable {
        // Port 0 takes any free port, so a busy port never fails the setup.
        server = WallpaperServer.start(0);
        // Points every request of the test at the local server.
        System.setProperty("api.base", server.baseUrl());
        Context context = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
    }

    @Override
    protected void after() {
        // Cleared before the server stops, so nothing after this test reaches a dead port.
        System.clearProperty("api.base");
        server.stop();
    }

    /** Runs the main looper until the condition holds; fails after ten seconds. */
    public static void await(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            // Checked before each idle, so a condition that never holds fails instead of hanging.
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            shadowOf(Looper.getMainLooper()).idle();
            try {
                // Gives the real worker threads time to finish between idles.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** A callback that puts the answer (or the error message) into {@code box[0]}. */
    public static ApiCallback into(Object[] box) {
        return new ApiCallback() {
            @Override
            public void onSuccess(Object response) {
                // Success and error share the slot; callers tell them apart by type.
                box[0] = response;
            }

            @Override
            public void onError(String message) {
                box[0] = message;
            }
        };
    }
}
