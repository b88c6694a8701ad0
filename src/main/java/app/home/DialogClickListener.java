/*
 * Dialog confirm handler with two modes picked by the action code. Code 0 treats the target as a
 * KeywordAdapter and removes the keyword at the stored position from the history table, the
 * adapter list and the search screen's list. Any other code treats the target as a MenuFragment
 * and applies the wallpaper at that position.
 */
package app.home;

import android.content.DialogInterface;

import app.listing.MenuFragment;
import dark.black.live.wallpapers.Activity.SearchActivity;
import dark.black.live.wallpapers.Model.KeywordModal;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int action;
    public final Object target;
    public final int position;

    public DialogClickListener(Object obj, int i, int action) {
        this.action = action;
        target = obj;
        position = i;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (action) {
            case 0:
                try {
                    // The database row is keyed by the model's id, not by its list position, so it
                    // is read before the list entry is removed.
                    int id = ((KeywordModal) ((KeywordAdapter) target).keywords.get(position)).getId();
                    ((KeywordAdapter) target).dbHelper.getWritableDatabase().delete("myhistory", "id = ? ", new String[]{Integer.toString(id)});
                    // The screen's own list goes too, or the next search would copy the keyword back.
                    ((SearchActivity) ((KeywordAdapter) target).context).keywordList.remove(((KeywordAdapter) target).keywords.remove(position));
                    ((KeywordAdapter) target).notifyItemRemoved(position);
                } catch (Exception exception) {
                    // A failed cast, a stale position or a database error is only printed; the
                    // dialog is still dismissed below.
                    exception.printStackTrace();
                }

                dialogInterface.dismiss();
                break;
            default:
                // setAsMode is written before setWallpaper so that call runs with mode 0 for this
                // position.
                com.bumptech.glide.AnalyticsLogger.logEvent("Double Wallpaper", "Set As", "Yes");
                ((MenuFragment) target).setAsMode = 0;
                ((MenuFragment) target).setWallpaper(position);
        }
    }
}
