/*
 * Keeps the onboarding screen in step with the ViewPager: on each page change it moves the dot
 * indicator, records the page in screen.currentPage and swaps the navigation buttons. Scroll
 * progress and scroll-state events are ignored.
 */
package app.listeners;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import dark.black.live.wallpapers.Activity.OnBoardingScreen;

public class OnBoardingPageListener implements ViewPager.OnPageChangeListener {

    public final OnBoardingScreen screen;

    public OnBoardingPageListener(final OnBoardingScreen screen) {
        this.screen = screen;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        screen.updateDots(position);
        screen.currentPage = position;
        // Pages 0 to 3 show both next buttons and hide the get-started button; any other position,
        // e.g. 4, reverses this. INVISIBLE rather than GONE keeps each button's space in the
        // layout, so the row does not shift between pages.
        if (position == 0) {
            screen.nextButton.setVisibility(View.VISIBLE);
            screen.nextButtonSecond.setVisibility(View.VISIBLE);
            screen.getStartedButton.setVisibility(View.INVISIBLE);
        } else if (position == 1) {
            screen.nextButton.setVisibility(View.VISIBLE);
            screen.nextButtonSecond.setVisibility(View.VISIBLE);
            screen.getStartedButton.setVisibility(View.INVISIBLE);
        } else if (position == 2) {
            screen.nextButton.setVisibility(View.VISIBLE);
            screen.nextButtonSecond.setVisibility(View.VISIBLE);
            screen.getStartedButton.setVisibility(View.INVISIBLE);
        } else if (position == 3) {
            screen.nextButton.setVisibility(View.VISIBLE);
            screen.nextButtonSecond.setVisibility(View.VISIBLE);
            screen.getStartedButton.setVisibility(View.INVISIBLE);
        } else {
            screen.nextButton.setVisibility(View.INVISIBLE);
            screen.nextButtonSecond.setVisibility(View.INVISIBLE);
            screen.getStartedButton.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
