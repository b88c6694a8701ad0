package dialogs;

import android.content.DialogInterface;

/**
 * A dialog button that hands the click to another listener (mode 1: the positive button of the
 * video screen's "already running" dialog).
 */
public final class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final DialogInterface.OnClickListener listener;
    public final int mode;

    public ConfirmClickListener(DialogInterface.OnClickListener listener, int mode) {
        this.listener = listener;
        this.mode = mode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Every click, whichever button, goes to the wrapped listener. A null listener throws here
        // when clicked.
        listener.onClick(dialog, which);
    }
}
