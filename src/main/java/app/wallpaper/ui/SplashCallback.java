package app.wallpaper.ui;

/** The splash screen as the ad code sees it: told to move on when no ad will be shown. */
public interface SplashCallback {
    void openMainActivity();
}
