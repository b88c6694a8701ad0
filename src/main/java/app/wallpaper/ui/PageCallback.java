/*
 * Callback for item clicks with their image list and for completed actions on a path.
 */
package app.wallpaper.ui;

import java.util.List;

public interface PageCallback {
    void onItemClick(int position, List images);

    void onActionCompleted(String path, String name);
}
