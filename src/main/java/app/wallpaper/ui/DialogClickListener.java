/*
 * Dialog button listener that dismisses the dialog and then runs the DialogAction; with a null
 * action it does nothing and the dialog stays open.
 */
package app.wallpaper.ui;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DialogAction action;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                if (action != null) {
                    dialog.dismiss();
                    action.perform();
                }
                break;

            // Any mode other than 0 does the same work but catches and prints exceptions thrown by
            // dismiss or by the action.
            default:
                try {
                    if (action != null) {
                        dialog.dismiss();
                        action.perform();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public DialogClickListener(DialogAction action, int mode) {
        this.mode = mode;
        this.action = action;
    }
}
