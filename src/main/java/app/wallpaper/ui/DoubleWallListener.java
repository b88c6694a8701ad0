package app.wallpaper.ui;

/** The double-wallpaper screen a {@code DoubleWallAdapter} works for. */
public interface DoubleWallListener {
}
