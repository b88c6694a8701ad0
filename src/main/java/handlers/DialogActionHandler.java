package handlers;

import app.wallpaper.ui.DialogAction;
import dark.black.live.wallpapers.Activity.SplashActivity;
import network.NetworkChecker;

/**
 * A dialog button's action chosen by its selector: 17 is Retry on the splash screen's error
 * dialog (start again when online, else show the dialog again).
 */
public final class DialogActionHandler implements DialogAction {
    public final SplashActivity activity;
    public final String title;
    public final String message;
    public final int selector;

    public DialogActionHandler(SplashActivity activity, String title, String message, int selector) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.selector = selector;
    }

    @Override
    public void perform() {
        switch (selector) {
            case 17:
                if (NetworkChecker.isConnected(activity)) {
                    // Relaunches the splash screen with its own intent and closes this one, so
                    // start-up runs again.
                    activity.startActivity(activity.getIntent());
                    activity.finish();
                } else {
                    // Still offline, so the same title and message are shown again and Retry can
                    // be repeated.
                    SplashActivity.showErrorDialog(activity, title, message);
                }
                break;
            // Other selectors do nothing.
            default:
                break;
        }
    }
}
