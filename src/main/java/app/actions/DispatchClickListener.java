package app.actions;

import android.view.View;

import app.home.FolderAdapter;
import dark.black.live.wallpapers.Model.imageFolder;

/**
 * Click listener whose selector picks the action; 7 is a gallery folder tap, which hands the
 * folder's path and name to the adapter's listener.
 */
public final class DispatchClickListener implements View.OnClickListener {
    public final int selector;
    public final Object owner;
    public final Object item;

    public DispatchClickListener(int selector, Object owner, Object item) {
        this.selector = selector;
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // Only selector 7 acts; every other value ignores the click.
        switch (selector) {
            case 7: // FolderAdapter: a folder of the gallery
                // With selector 7, item must be an imageFolder and owner a FolderAdapter, or the
                // casts throw.
                imageFolder folder = (imageFolder) item;
                ((FolderAdapter) owner).listener.onActionCompleted(folder.getPath(), folder.getFolderName());
                break;
            default:
                break;
        }
    }
}
