/*
 * Closes a dialog when one of its buttons is tapped; for any mode other than MODE_CANCEL it also
 * shows a short toast with the feedback_submit text.
 */
package app.listeners;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.R;

/**
 * Click listener for a dialog button: mode 0 only dismisses the dialog,
 * any other mode dismisses it and confirms the submitted feedback.
 */
public final class FeedbackDialogClickListener implements View.OnClickListener {

    /**
     * This is the only mode with its own case; every other value takes the default branch.
     */
    public static final int MODE_CANCEL = 0;

    public final int mode;
    public final MainActivity activity;
    public final AlertDialog dialog;

    public FeedbackDialogClickListener(final MainActivity activity,
                                       final AlertDialog dialog,
                                       final int mode) {
        this.activity = activity;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void onClick(final View view) {
        // Both branches dismiss first, so the toast appears only after the dialog is gone; mode 5,
        // for example, behaves the same as mode 1.
        switch (mode) {
            case MODE_CANCEL:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                Toast.makeText(activity,
                        activity.getString(R.string.feedback_submit),
                        Toast.LENGTH_SHORT).show();
                break;
        }
    }
}
