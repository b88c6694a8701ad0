/*
 * Dialog button handler whose behaviour is picked by the action code given at construction: code 0
 * cancels the dialog, code 1 dismisses it, and any other code logs a "Set As: No" analytics event
 * and then dismisses.
 */
package app.home;

import android.content.DialogInterface;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final int action;
    public final Object target;

    public DialogButtonListener(Object obj, int action) {
        this.action = action;
        target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Cancel differs from dismiss in that a dialog's cancel listener also runs before it
        // closes.
        switch (action) {
            case 0:
                dialogInterface.cancel();
                break;
            case 1:
                dialogInterface.dismiss();
                break;
            default:
                com.bumptech.glide.AnalyticsLogger.logEvent("Double Wallpaper", "Set As", "No");
                dialogInterface.dismiss();
        }
    }
}
