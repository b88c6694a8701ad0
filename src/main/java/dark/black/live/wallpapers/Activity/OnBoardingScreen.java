/*
 * Runs a five-dot onboarding pager. onCreate binds the ViewPager to its adapter, draws the dots
 * with the first one highlighted, wires the two buttons to finish listeners and registers a page
 * change listener created with the instance; updateDots redraws every dot for a given page. Back
 * press ends the screen with RESULT_OK and fromBoarding set to true, and the banner loads only
 * when the remote logic flag allows it.
 */
package dark.black.live.wallpapers.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import app.listeners.BannerAdActivity;
import app.listeners.OnBoardingFinishListener;
import app.listeners.OnBoardingPageListener;

import app.home.OnBoardingPagerAdapter;

public class OnBoardingScreen extends BannerAdActivity {
    public OnBoardingPageListener pageChangeListener;
    public int currentPage;
    public LinearLayout dotsLayout;
    public static final int DEFAULT_VALUE = 0;
    public Button nextButton;
    public Button getStartedButton;
    public Button nextButtonSecond;
    public ViewPager slider;

    {
        // Created during construction, so it exists before onCreate registers it with the slider.
        this.pageChangeListener = new OnBoardingPageListener(this);
    }

    /**
     * Rebuilds the row from scratch on each call: old dots are removed and five new ones are
     * added, so repeated calls never stack dots. position must be 0 to 4; for example 2 turns the
     * third dot white and leaves the rest in the base color, while 5 would throw
     * ArrayIndexOutOfBoundsException.
     */
    public final void updateDots(int position) {
        TextView[] dots = new TextView[5];
        this.dotsLayout.removeAllViews();

        for (int index = 0; index < 5; ++index) {
            dots[index] = new TextView(this);
            dots[index].setText(Html.fromHtml("&#8226;"));
            // Context.getColor needs API 23, so older devices fall back to plain gray for the
            // inactive dots.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                dots[index].setTextColor(this.getColor(R.color.dot_bg));
            } else {
                dots[index].setTextColor(Color.GRAY);
            }

            dots[index].setTextSize(35.0F);
            this.dotsLayout.addView(dots[index]);
        }

        dots[position].setTextColor(this.getResources().getColor(R.color.white));
    }

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("fromBoarding", true);
        // The screen finishes with RESULT_OK rather than being cancelled, and the caller receives
        // fromBoarding as true.
        this.setResult(RESULT_OK, intent);
        this.finish();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.setContentView(R.layout.activity_on_boarding_screen);
        this.slider = this.findViewById(R.id.slider);
        this.dotsLayout = this.findViewById(R.id.dots);
        this.nextButton = this.findViewById(R.id.nxt_btn);
        this.nextButtonSecond = this.findViewById(R.id.next_btn);
        Button getStartedButton = findViewById(R.id.get_started);
        this.getStartedButton = getStartedButton;
        this.getStartedButton.setOnClickListener(new OnBoardingFinishListener(this, 0));
        this.nextButton.setOnClickListener(new OnBoardingFinishListener(this, 1));
        OnBoardingPagerAdapter adapter = new OnBoardingPagerAdapter(this);
        this.slider.setAdapter(adapter);
        // Draws the dots for page 0, the pager's first page, before any page change has been
        // reported.
        this.updateDots(0);

        this.slider.addOnPageChangeListener(this.pageChangeListener);
        // Any exception from the singleton lookup chain is only printed, and in that case no
        // banner is loaded.
        try {
            //if onboard enabled
            if (ControllerSingleton.getInstance().getDataList().getLogic().Is_banner_onboard())
                loadBanner(findViewById(R.id.bannerContainer));
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.slider = null;
        this.dotsLayout = null;
        this.nextButton = null;
        this.getStartedButton = null;
        this.nextButtonSecond = null;
    }

    /**
     * Moves the pager one page past currentPage; this file never writes currentPage, so it stays 0
     * unless other code updates it, and ViewPager clamps a target beyond the last page.
     */
    public void next(View view) {
        slider.setCurrentItem(this.currentPage + 1);
    }
}
