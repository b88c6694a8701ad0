/*
 * Routes a click to one of several actions by the selector fixed at construction. The owner is
 * cast to whatever type that selector expects, so a wrong pairing throws ClassCastException only
 * when the view is clicked. Most selectors call onBackPressed on the owning activity; the others
 * start an activity, show a confirm dialog or finish an app update.
 */
package common;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.home.DialogButtonListener;
import app.home.DialogClickListener;
import app.home.DoubleWallAdapter;
import app.home.WallpaperCategoryAdapter;
import dark.black.live.wallpapers.Activity.StockWallpaperActivity;
import dark.black.live.wallpapers.R;

/**
 * The app's shared int-dispatch click listener: the selector given by each caller picks what a
 * click does (mostly the back buttons of the screens).
 */
public final class IndexedClickListener implements View.OnClickListener {
    public final Object owner;
    public final int selector;
    public final Object item;

    /**
     * The two-argument form leaves item null, which case 6 reads as the back-button use.
     */
    public IndexedClickListener(Object owner, int selector) {
        this(selector, owner, null);
    }

    public IndexedClickListener(int selector, Object owner, Object item) {
        this.selector = selector;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (selector) {
            case 6: // GalleryActivity back (owner, 6); CategoryAdapter image tap (6, adapter, category)
                // A null item tells the activity back button apart from an adapter's category tap.
                // The tapped category must be Serializable to go into the extra.
                if (item == null) {
                    ((android.app.Activity) owner).onBackPressed();
                } else {
                    Context context = ((app.home.CategoryAdapter) owner).context;
                    context.startActivity(new Intent(context, dark.black.live.wallpapers.Activity.WallpaperListActivity.class)
                            .putExtra("from", "category").putExtra("object", (java.io.Serializable) item));
                }
                break;
            case 7: // InAppPurchaseActivity back
                ((android.app.Activity) owner).onBackPressed();
                break;
            case 8: // PitchBlackListActivity back; WallpaperListActivity back
                ((android.app.Activity) owner).onBackPressed();
                break;
            case 9: // PrivacyPolicyActivity back
                ((android.app.Activity) owner).onBackPressed();
                break;
            case 10: // StockWallpaperActivity back
                ((android.app.Activity) owner).onBackPressed();
                break;
            case 12: // WallNotWorkingActivity back
                ((android.app.Activity) owner).onBackPressed();
                break;
            case 14: { // WallpaperCategoryAdapter: stock categories header opens all stock categories
                Context context = ((WallpaperCategoryAdapter) owner).context;
                context.startActivity(new Intent(context, StockWallpaperActivity.class));
                break;
            }
            case 15: { // DoubleWallAdapter: set button of a double wallpaper asks before setting
                DoubleWallAdapter adapter = (DoubleWallAdapter) owner;
                // The set button's tag must hold the row position as a decimal string; a missing
                // or non-numeric tag throws here.
                int position = Integer.parseInt((String) view.getTag());
                // Yes passes the position with mode 1 to the adapter's listener; Cancel passes
                // mode 2 with no position.
                new AlertDialog.Builder(adapter.context, R.style.AlertDialogCustom)
                        .setMessage(R.string.set_double_wall)
                        .setPositiveButton(R.string.yes_btn, new DialogClickListener(adapter.listener, position, 1))
                        .setNegativeButton(R.string.cancel_btn, new DialogButtonListener(adapter.listener, 2))
                        .show();
                break;
            }
            case 18: // InAppUpdateManager: snackbar RESTART
                ((dark.black.live.wallpapers.inAppUpdate.InAppUpdateManager) owner).appUpdateManager.completeUpdate();
                break;
            // Any selector without a case here, such as 11 or 13, does nothing.
            default:
                break;
        }
    }
}
