/*
 * Dialog button listener that only dismisses the dialog; both switch branches act the same, so
 * mode does not change behaviour and the button index is ignored.
 */
package app.wallpaper.ui;

import android.content.DialogInterface;

public final class DismissClickListener implements DialogInterface.OnClickListener {
    public final int mode;

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                break;

            default:
                dialog.dismiss();
                break;
        }
    }

    public DismissClickListener(int mode) {
        this.mode = mode;
    }
}
