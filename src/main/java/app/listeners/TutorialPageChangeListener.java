/*
 * Keeps the tutorial's controls in step with the selected page. It redraws the dots, fades the
 * title and description, fades the back button in or out, and switches the next button's label to
 * start on the final page. Moves made through TutorialNavigationClickListener also arrive here, so
 * for those moves fadeOut is called from both places.
 */
package app.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import dark.black.live.wallpapers.Activity.WatchTutorialActivity;
import dark.black.live.wallpapers.R;

public final class TutorialPageChangeListener implements ViewPager.OnPageChangeListener {
    public final WatchTutorialActivity activity;

    @Override
    public final void onPageScrollStateChanged(int i) {
    }

    @Override
    public final void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public final void onPageSelected(int i) {
        this.activity.addBottomDots(i);
        WatchTutorialActivity.fadeOut(this.activity, this.activity.titleView, i);
        WatchTutorialActivity.fadeOut(this.activity, this.activity.descriptionView, i);
        TextView textView = (TextView) this.activity.findViewById(R.id.next_txt);
        // The back button fades out on the first page and in on every other page; it is made
        // visible before a fade in, and invisible in TutorialFadeListener after a fade out ends.
        if (i == 0) {
            this.activity.previousButton.animate().alpha(0.0f).setDuration(500).setListener(new TutorialFadeListener(this, 0));
        } else {
            this.activity.previousButton.setVisibility(View.VISIBLE);
            this.activity.previousButton.animate().alpha(1.0f).setDuration(300).setListener(new TutorialFadeListener(this, 1));
        }
        // Example: with 4 images, page 3 shows start and pages 0 to 2 show next.
        if (i == this.activity.imageIds.length - 1) {
            textView.setText(this.activity.getString(R.string.start));
        } else {
            textView.setText(this.activity.getString(R.string.next));
        }
    }

    public TutorialPageChangeListener(WatchTutorialActivity watchTutorialActivity) {
        this.activity = watchTutorialActivity;
    }
}
