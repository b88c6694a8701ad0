/*
 * ViewPager adapter that shows one page per drawable id in the tutorial activity's imageIds array.
 * Each page inflates the tutorial_slide layout and puts its image into the img1 view.
 */
package app.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import dark.black.live.wallpapers.Activity.WatchTutorialActivity;
import dark.black.live.wallpapers.R;

public final class TutorialPagerAdapter extends PagerAdapter {
    public final WatchTutorialActivity activity;

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        // A null array counts as zero pages, so the pager shows nothing instead of throwing.
        return activity.imageIds != null ? activity.imageIds.length : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot is false because the view is added to the container explicitly just below.
        // destroyItem later removes that same view.
        final View itemView = inflater.inflate(R.layout.tutorial_slide, container, false);
        ((ImageView) itemView.findViewById(R.id.img1)).setImageResource(activity.imageIds[position]);
        container.addView(itemView);
        return itemView;
    }

    public TutorialPagerAdapter(final WatchTutorialActivity activity) {
        super();
        this.activity = activity;
    }
}
