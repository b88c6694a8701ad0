package app.wallpaper.ui;

import java.util.List;

public interface PageCallback {
    /**
     * The images list is raw, with no element type fixed here.
     */
    void onPagesLoaded(int page, List images);

    void onValueChanged(String key, String value);
}
