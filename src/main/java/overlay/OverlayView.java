package overlay;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.View;
import android.view.WindowManager;

import dark.black.live.wallpapers.ForegroundService;

/**
 * The black screen: a full-screen black view for the window manager, drawn over other apps. It
 * follows the options of the black screen screen: "always on" keeps the display on, "single tap"
 * stops the black screen with a tap.
 */
public final class OverlayView {
    public final View view;
    public final WindowManager windowManager;
    public final WindowManager.LayoutParams layoutParams;

    public OverlayView(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("BlackScreenChecked", Context.MODE_PRIVATE);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        view = new View(context);
        view.setBackgroundColor(Color.BLACK);
        // From API 26, overlays must use TYPE_APPLICATION_OVERLAY, and TYPE_PHONE is used only
        // below that. Both types need the draw-over-other-apps permission.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // Lets the black view cover the status bar area and extend past the screen's limits.
        int flags = WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
                | WindowManager.LayoutParams.FLAG_FULLSCREEN;
        if (prefs.getBoolean("CheckBoxisChecked", false)) {
            flags |= WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;
        }
        // OPAQUE because the view is solid black and needs no blending with what lies under it.
        layoutParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.MATCH_PARENT, type, flags, PixelFormat.OPAQUE);
        // Without this option, a tap on the black screen does nothing.
        if (prefs.getBoolean("SingletapChecked", false)) {
            view.setOnClickListener(v -> context.startService(new Intent(context, ForegroundService.class).setAction("STOP")));
        }
    }

    /** Takes the view off the screen if it is shown. */
    public void remove() {
        // Checks attachment first, because removeView throws for a view that is not attached.
        if (view.getParent() != null || view.getWindowToken() != null) {
            windowManager.removeView(view);
        }
    }
}
