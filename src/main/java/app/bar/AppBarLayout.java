/*
 * Material app bar subclass that holds the last window insets and a status bar foreground, which
 * its insets listener fills in.
 */
package app.bar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.core.view.WindowInsetsCompat;

/** Material's app bar with the inset state its insets listener keeps. */
public class AppBarLayout extends com.google.android.material.appbar.AppBarLayout {
    public WindowInsetsCompat lastInsets;
    public Drawable statusBarForeground;

    public AppBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns the top system window inset from the last recorded insets, or 0 before any insets
     * have been stored.
     */
    public int getTopInset() {
        return lastInsets != null ? lastInsets.getSystemWindowInsetTop() : 0;
    }
}
