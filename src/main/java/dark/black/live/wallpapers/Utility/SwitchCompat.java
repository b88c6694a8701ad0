/*
 * Adds a suppressListener flag to the AppCompat switch. setCheckedSilently raises the flag around
 * setChecked, and every listener passed in is wrapped in a GuardedCheckedChangeListener that is
 * given this switch.
 */
package dark.black.live.wallpapers.Utility;

import android.content.Context;
import android.util.AttributeSet;

import app.wallpaper.ui.GuardedCheckedChangeListener;

/**
 * Switch whose state can be set from code without its checked-change listener hearing of it.
 */
public class SwitchCompat extends androidx.appcompat.widget.SwitchCompat {
    public boolean suppressListener;

    public SwitchCompat(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCheckedSilently(boolean checked) {
        suppressListener = true;
        // CompoundButton notifies its listener synchronously inside setChecked, so the flag is up
        // for the whole notification.
        setChecked(checked);
        suppressListener = false;
    }

    @Override
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // A null listener is passed through unwrapped, which clears it.
        super.setOnCheckedChangeListener(listener == null ? null : new GuardedCheckedChangeListener(this, listener));
    }
}
