package tasks;

import dark.black.live.wallpapers.Activity.SplashActivity;
import dark.black.live.wallpapers.R;

/**
 * A step posted to a Handler or the UI thread, chosen by its selector; owner is the screen it
 * works on and arg the value the poster hands over.
 */
public final class DelayedTask implements Runnable {
    public final int selector;
    public final Object owner;
    public final Object arg;

    public DelayedTask(int selector, Object owner, Object arg) {
        this.selector = selector;
        this.owner = owner;
        this.arg = arg;
    }

    /**
     * The argument order differs from the main constructor: owner comes first, then selector, and
     * arg is null.
     */
    public DelayedTask(Object owner, int selector) {
        this(selector, owner, null);
    }

    @Override
    public void run() {
        // Selector 19 and any unlisted selector do nothing.
        switch (selector) {
            case 2: // TaskRunnable(26): MenuFragment after the wallpaper was applied
                // As after the other set-wallpaper flows: the next resume may ask for a rating.
                dark.black.live.wallpapers.BlackWallpaperApplication.instance.interstitialLoading = true;
                break;
            case 16: { // AutoWallpaperClickListener: AutoWallpaperChangerActivity and its dialog
                // The changer is off: the dialog closes and the screen offers Apply again.
                ((android.app.Dialog) arg).dismiss();
                dark.black.live.wallpapers.Activity.AutoWallpaperChangerActivity activity = (dark.black.live.wallpapers.Activity.AutoWallpaperChangerActivity) owner;
                // The buttons are left alone once the screen is finishing.
                if (!activity.isFinishing()) {
                    activity.applyButton.setText(R.string.apply);
                    activity.disableButton.setVisibility(android.view.View.GONE);
                }
                break;
            }
            case 17: // GalleryActivity: the folder list; the first folder's pictures are shown
                // arg must be a non-empty list of folders, and only the first one is opened.
                dark.black.live.wallpapers.Model.imageFolder folder = (dark.black.live.wallpapers.Model.imageFolder) ((java.util.List) arg).get(0);
                ((dark.black.live.wallpapers.Activity.GalleryActivity) owner).onActionCompleted(folder.getPath(), folder.getFolderName());
                break;
            case 18: // MainActivity: the search image, pointed out once to show the search
                android.widget.ImageView search = (android.widget.ImageView) arg;
                androidx.appcompat.widget.TooltipCompat.setTooltipText(search, search.getContext().getString(R.string.lbl_search_hint));
                // The long click shows the tooltip just set, pointing at the search image.
                search.performLongClick();
                break;
            case 19: // MainActivity: savedInstanceState, 5 s after onCreate (nothing is known to follow)
                break;
            case 20: // SplashActivity.handleEvent(12, message): shows the error dialog with Retry
                SplashActivity activity = (SplashActivity) owner;
                // arg is turned into text with String.valueOf, so a null message shows as "null".
                SplashActivity.showErrorDialog(activity, activity.getString(R.string.app_name), String.valueOf(arg));
                break;
            default:
                break;
        }
    }
}
