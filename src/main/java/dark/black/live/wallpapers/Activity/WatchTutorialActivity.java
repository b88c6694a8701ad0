/*
 * Shows a tutorial built from five images: a ViewPager with a DepthPageTransformer, plus a row of
 * indicator dots that addBottomDots rebuilds for the selected page. onCreate fills the parallel
 * titles and descriptions lists and imageIds, and switches to immersive full screen. It wires the
 * previous and next buttons to TutorialNavigationClickListener and posts a TaskRunnable to the
 * main handler. fadeIn and fadeOut animate a view's alpha and hand the animator events to listener
 * classes that receive the activity. Back returns result code 0 and finishes, and onDestroy drops
 * every view and data reference.
 */
package dark.black.live.wallpapers.Activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import links.TutorialFadeInListener;

import dark.black.live.wallpapers.R;

import animation.TaskRunnable;

import app.listeners.TutorialNavigationClickListener;
import app.listeners.TutorialPageChangeListener;
import app.listeners.TutorialPagerAdapter;

import java.util.ArrayList;

import app.wallpaper.ui.DepthPageTransformer;

import nativead.TutorialFadeOutListener;

public class WatchTutorialActivity extends AppCompatActivity {

    /**
     * Same value as Activity.RESULT_CANCELED; onBackPressed sends it with an empty Intent.
     */
    public static final int RESULT_CODE_CANCELED = 0;

    /**
     * Five titles here and five descriptions below, filled in onCreate in the same order as the
     * five images in imageIds, so index i refers to one screen in all three; onDestroy clears and
     * nulls both lists.
     */
    public ArrayList<String> titles = new ArrayList<String>();
    public ArrayList<String> descriptions = new ArrayList<String>();

    public ViewPager viewPager;
    /**
     * Created with this when the activity object is built, before onCreate runs, and only
     * registered on the pager inside onCreate.
     */
    public TutorialPageChangeListener pageChangeListener=new TutorialPageChangeListener(this);
    public LinearLayout dotsLayout,textLayout;
    /**
     * Its length sets how many dots addBottomDots draws.
     */
    public int[] imageIds;
    public RelativeLayout previousButton;
    public TextView titleView, descriptionView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_watch_tutorial);

        titleView = findViewById(R.id.txt1);
        descriptionView = findViewById(R.id.txt2);
        textLayout=findViewById(R.id.text_layout);

        titles.add(getString(R.string.screen1_title));
        titles.add(getString(R.string.screen2_title));
        titles.add(getString(R.string.screen3_title));
        titles.add(getString(R.string.screen4_title));
        titles.add(getString(R.string.screen5_title));
        descriptions.add(getString(R.string.screen1_descri));
        descriptions.add(getString(R.string.screen2_descri));
        descriptions.add(getString(R.string.screen3_descri));
        descriptions.add(getString(R.string.screen4_descri));
        descriptions.add(getString(R.string.screen5_descri));



            //get fullscreen
            View v = getWindow().getDecorView();
            // Hides the status and navigation bars while laying content out behind them; sticky
            // immersive mode shows the bars only briefly after a swipe.
            v.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        viewPager = findViewById(R.id.view_pager);
        viewPager.setPageTransformer(true, new DepthPageTransformer());


        dotsLayout = findViewById(R.id.layoutDots);
        previousButton=findViewById(R.id.previous_btn);

        imageIds = new int[]{R.mipmap.screen1,R.mipmap.screen2,R.mipmap.screen3,R.mipmap.screen4,R.mipmap.screen5};

        // Must come after dotsLayout and imageIds are assigned above, because addBottomDots reads
        // both; page 0 starts highlighted.
        addBottomDots(0);

        TutorialPagerAdapter tutorialPageAdapter=new TutorialPagerAdapter(this);
        viewPager.setAdapter(tutorialPageAdapter);
        viewPager.addOnPageChangeListener(pageChangeListener);

        // Both buttons share one listener class and each gets the activity; the previous button
        // passes 0 and the next button passes 1.
        previousButton.setOnClickListener(new TutorialNavigationClickListener(this, 0));

        findViewById(R.id.next_btn).setOnClickListener(new TutorialNavigationClickListener(this, 1));

        // Handler() binds to the looper of the calling main thread, so the task runs after
        // onCreate has returned, not inside it.
        new Handler().post(new TaskRunnable(this, 22));
    }

    /**
     * Rebuilds the indicator row from scratch: it clears dotsLayout, adds one dot per entry in
     * imageIds in the tagbg color, then recolors the dot at currentPage to teal. currentPage must
     * be from 0 to imageIds.length minus 1, or the indexing throws. For example, with five images
     * and currentPage 2 the row gets five dots and the third one is highlighted.
     */
    public final void addBottomDots(int currentPage) {
        TextView[] dots=new TextView[imageIds.length];
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // Margins are in pixels: 5 on the left and right, none above or below.
        layoutParams.setMargins(5, 0, 5, 0);
        dotsLayout.removeAllViews();
        for (int i=0; i<dots.length; i++){
            dots[i]=new TextView(this);
            dots[i].setText(Html.fromHtml("&#8226;"));
            dots[i].setTextSize(30);
            dots[i].setLayoutParams(layoutParams);
            dots[i].setTextColor(getResources().getColor(R.color.tagbg_color));
            dotsLayout.addView(dots[i]);
        }

        // Skips the highlight when imageIds is empty, so an empty row never indexes into dots.
        if (dots.length>0) {
            dots[currentPage].setTextSize(30);
            dots[currentPage].setTextColor(getResources().getColor(R.color.teal_200));
        }


    }
/**
 * Fades the given view from transparent to opaque over 200 ms; TutorialFadeInListener, built with
 * the activity and 5, receives the animator events.
 */
public static void fadeIn(final WatchTutorialActivity tutorialActivity, final View textLayout) {
    ObjectAnimator fadeIn=ObjectAnimator.ofFloat(textLayout,"alpha",0.0f,1.0f);
    fadeIn.setDuration(200);
    AnimatorSet animatorSet=new AnimatorSet();
    animatorSet.play(fadeIn);
    animatorSet.addListener(new TutorialFadeInListener(tutorialActivity,5));
    animatorSet.start();

}

    /**
     * Fades the view from opaque to transparent over 200 ms and passes n, together with 1 and the
     * activity, to TutorialFadeOutListener.
     */
    public static void fadeOut(final WatchTutorialActivity tutorialActivity, final View textLayout, final int n) {
        ObjectAnimator fadeOut=ObjectAnimator.ofFloat(textLayout,"alpha",1.0f,0.0f);
        fadeOut.setDuration(200);
        AnimatorSet animatorSet=new AnimatorSet();
        animatorSet.play(fadeOut);
        animatorSet.addListener(new TutorialFadeOutListener(tutorialActivity, n, 1));
        animatorSet.start();
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // From here on every view and data field is null, so anything still holding the activity,
        // such as a running fade or a posted task, must not read them.
        viewPager = null;

        dotsLayout = null;

        imageIds = null;

        previousButton = null;

        titleView = null;
        descriptionView = null;
        if (titles != null) {
            titles.clear();
        }
        if (descriptions != null) {
            descriptions.clear();
        }
        titles = null;
        descriptions = null;
        textLayout=null;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        // Hands result code 0 with an empty Intent to the caller, then finishes.
        setResult(RESULT_CODE_CANCELED, new Intent());
        finish();
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // On regaining focus only IMMERSIVE_STICKY and HIDE_NAVIGATION are applied, not the full
        // set of flags used in onCreate.
        if (hasFocus) {
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        }
    }
}
