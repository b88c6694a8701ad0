package dialogs;

import android.content.Context;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** The bottom sheet dialog of the app (exit dialog, set-as sheets). */
public class ExitDialog extends BottomSheetDialog {
    /**
     * The theme resource goes unchanged to BottomSheetDialog.
     */
    public ExitDialog(Context context, int theme) {
        super(context, theme);
    }
}
