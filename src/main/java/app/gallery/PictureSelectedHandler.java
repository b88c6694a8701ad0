package app.gallery;

import app.wallpaper.ui.PageCallback;

/**
 * Told which gallery picture was tapped (PageCallback.onItemClick with the position and the
 * picture list); PictureAdapter keeps it in its PageCallback field.
 */
public interface PictureSelectedHandler extends PageCallback {
}
