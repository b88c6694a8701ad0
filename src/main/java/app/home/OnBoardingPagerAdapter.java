/*
 * Pager adapter that builds one onboarding page per position from three parallel resource arrays
 * (image, title, text). It inflates a new page each time the pager asks for one and removes it
 * when the pager releases it.
 */
package app.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;

import dark.black.live.wallpapers.Activity.OnBoardingScreen;
import dark.black.live.wallpapers.R;

/**
 * The five onboarding pages (picture, title, text); OnBoardingScreen draws one dot per page.
 */
public final class OnBoardingPagerAdapter extends PagerAdapter {
    public final OnBoardingScreen screen;
    /**
     * The three arrays are read at the same position, so they must stay the same length.
     */
    public final int[] images = {R.mipmap.ic_launcher, R.drawable.tab_ic_live, R.drawable.tab_ic_double,
            R.drawable.tab_ic_trending, R.drawable.tab_ic_home};
    public final int[] titles = {R.string.onboard1_title, R.string.onboard2_title, R.string.onboard3_title,
            R.string.onboard4_title, R.string.onboard5_title};
    public final int[] texts = {R.string.onboard1_descri, R.string.onboard2_descri, R.string.onboard3_descri,
            R.string.onboard4_descri, R.string.onboard5_descri};

    public OnBoardingPagerAdapter(OnBoardingScreen screen) {
        this.screen = screen;
    }

    @Override
    public int getCount() {
        // The count comes from titles alone; a shorter images or texts array would throw in
        // instantiateItem.
        return titles.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so comparing identity is enough
        // here.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated without attaching, then added by hand below, because the adapter itself must
        // put the page into the container.
        View page = LayoutInflater.from(screen).inflate(R.layout.onboarding_page, container, false);
        ((ImageView) page.findViewById(R.id.page_img)).setImageResource(images[position]);
        ((TextView) page.findViewById(R.id.page_title)).setText(titles[position]);
        ((TextView) page.findViewById(R.id.page_text)).setText(texts[position]);
        // Returning the page makes the view its own key for isViewFromObject and destroyItem.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the page view, so it is removed directly without a lookup.
        container.removeView((View) object);
    }
}
