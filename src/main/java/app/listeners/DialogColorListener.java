/*
 * Recolours an AlertDialog's positive and negative buttons at the moment it is shown, which is
 * when getButton first returns real buttons. The constructor chosen fixes the colour: the
 * MainActivity one sets mode 0 for white text, the Context one sets mode 1 for black text.
 */
package app.listeners;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.R;

public final class DialogColorListener implements DialogInterface.OnShowListener {

    public final AlertDialog dialog;
    public final Context context;
    /**
     * 0 means white buttons with the context used as a MainActivity; any other value means black
     * buttons.
     */
    public final int mode;

    public DialogColorListener(MainActivity activity, AlertDialog dialog) {
        this.mode = 0;
        this.context = activity;
        this.dialog = dialog;
    }

    public DialogColorListener(AlertDialog dialog, Context context) {
        this.mode = 1;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public void onShow(DialogInterface dialogInterface) {
        switch (mode) {
            case 0:
                // Mode 0 needs the context to be a MainActivity, which only the first constructor
                // guarantees.
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(((MainActivity) context).getResources().getColor(R.color.white));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(((MainActivity) context).getResources().getColor(R.color.white));
                break;
            default:
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(context.getResources().getColor(R.color.black));
                dialog.getButton(AlertDialog.BUTTON_NEGATIVE).setTextColor(context.getResources().getColor(R.color.black));
                break;
        }
    }
}
