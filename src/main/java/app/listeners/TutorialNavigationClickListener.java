/*
 * Back and next buttons of the tutorial pager, chosen by action: 0 moves one page back, and any
 * other value moves one page forward or, past the last page, finishes the activity with RESULT_OK.
 * imageIds.length serves as the page count, and each move fades the title and description for the
 * new page index.
 */
package app.listeners;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import dark.black.live.wallpapers.Activity.WatchTutorialActivity;

public final class TutorialNavigationClickListener implements View.OnClickListener {
    public final int action;
    public final WatchTutorialActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                int currentItem = this.activity.viewPager.getCurrentItem() - 1;
                this.activity.viewPager.setCurrentItem(currentItem, true);
                WatchTutorialActivity.fadeOut(this.activity, this.activity.titleView, currentItem);
                WatchTutorialActivity.fadeOut(this.activity, this.activity.descriptionView, currentItem);
                return;
            default:
                // Example: with 4 images, next on page 2 goes to page 3, while next on page 3
                // computes 4, which is not below 4, so the activity finishes.
                currentItem = this.activity.viewPager.getCurrentItem() + 1;
                WatchTutorialActivity watchTutorialActivity = this.activity;
                // On the last page, "next" returns RESULT_OK with an empty intent and closes
                // the screen.
                if (currentItem < watchTutorialActivity.imageIds.length) {
                    watchTutorialActivity.viewPager.setCurrentItem(currentItem, true);
                    WatchTutorialActivity.fadeOut(this.activity, this.activity.titleView, currentItem);
                    WatchTutorialActivity.fadeOut(this.activity, this.activity.descriptionView, currentItem);
                    return;
                }
                watchTutorialActivity.setResult(Activity.RESULT_OK, new Intent());
                watchTutorialActivity.finish();
                return;
        }
    }

    public TutorialNavigationClickListener(WatchTutorialActivity watchTutorialActivity, int i) {
        this.action = i;
        this.activity = watchTutorialActivity;
    }
}
