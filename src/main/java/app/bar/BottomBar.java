package app.bar;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.bottomappbar.BottomAppBar;

/** Material's bottom app bar, padded by the system insets its insets listener records. */
public class BottomBar extends BottomAppBar {
    public int bottomInset;
    public int leftInset;
    public int rightInset;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void applyInsets() {
        // Top padding stays as it is. The other sides take the recorded insets, which are 0 until
        // recorded.
        setPadding(leftInset, getPaddingTop(), rightInset, bottomInset);
    }
}
