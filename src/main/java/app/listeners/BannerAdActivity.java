/*
 * Base activity that puts a single banner into a caller-supplied FrameLayout, trying Google AdMob
 * first, then Google Ad Manager, then AppLovin MAX. Each step is taken only when the unit ID read
 * from ControllerSingleton's logic config is empty. loadBanner is the entry point: it checks
 * AppUtils.canShowAds and the config's ad-disable value before starting the chain. The first two
 * loaders pick a unit ID by concrete subclass (home, onboarding, detail screens, or a general ID).
 * While a load runs, the shimmer placeholder is shown and the banner container hidden; when no
 * network has an ID, both are hidden. The lifecycle overrides pause, resume and destroy whichever
 * banner views were created.
 */
package app.listeners;

import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.ads.MaxAdView;
import com.applovin.sdk.AppLovinSdkUtils;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.admanager.AdManagerAdRequest;
import com.google.android.gms.ads.admanager.AdManagerAdView;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.material.datepicker.AppUtils;
import com.safedk.android.internal.special.SpecialsBridge;

import ads.PrefsHelper;
import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.Activity.OnBoardingScreen;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.Model.Wallpaper;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

/**
 * Subclass layouts must contain views with the ids shimmer_view_container and bannerContainer;
 * when the loaders are called directly rather than through loadBanner, a missing one throws a
 * NullPointerException.
 */
public abstract class BannerAdActivity extends AppCompatActivity {

    /**
     * Each banner field holds the view last created by its loader and is destroyed and cleared in
     * onDestroy; the AdMob view is created before its ID check, so it is set even when the chain
     * falls through to Ad Manager.
     */
    public AdView admobBannerView;
    public MaxAdView applovinBannerView;
    public AdManagerAdView adManagerBannerView;
    public RewardedAd rewardedAd;
    public boolean adsEnabled;
    public long clickTime  = -1L;
    public long impressionTime = -1L;
    public PrefsHelper adHolder;
    public Wallpaper wallpaper;

    /**
     * Chooses the AdMob unit ID by subclass: a MainActivity uses getAdmobBannerHome, and an
     * activity matching none of the listed types uses getAdmobBannerNewId. An empty ID hands the
     * frame to loadAdManagerBanner; otherwise the frame is emptied, the view added, sized for the
     * screen width and loaded with an AdBannerListener given index 0.
     */
    public final void loadAdMobBanner(final FrameLayout frameLayout) {
        admobBannerView = new AdView(this);

        String admobUnitId = "";
        if (this instanceof MainActivity) {
            admobUnitId = ControllerSingleton.getInstance().getDataList().getLogic().getAdmobBannerHome();
        } else if (this instanceof OnBoardingScreen) {
            admobUnitId = ControllerSingleton.getInstance().getDataList().getLogic().getAdmob_banner_id_onboard();
        } else if ((this instanceof ThumbImageActivity) || (this instanceof VideoActivity) ) {
            admobUnitId = ControllerSingleton.getInstance().getDataList().getLogic().getAdmobBannerDetail();
        } else {
            admobUnitId = ControllerSingleton.getInstance().getDataList().getLogic().getAdmobBannerNewId();
        }

        // The placeholder is shown and the container hidden before any branch, so every fallback
        // starts from the same loading state.
        findViewById(R.id.shimmer_view_container).setVisibility(View.VISIBLE);
        findViewById(R.id.bannerContainer).setVisibility(View.GONE);

        if (TextUtils.isEmpty(admobUnitId)) {
            loadAdManagerBanner(frameLayout);
            return;
        }

        admobBannerView.setAdUnitId(admobUnitId);
        // Clearing first means a repeat call replaces the earlier banner instead of stacking a
        // second one in the frame.
        frameLayout.removeAllViews();
        frameLayout.addView(admobBannerView);
        AdSize adSize = getAdSize(frameLayout);
        admobBannerView.setAdSize(adSize);

        admobBannerView.setAdListener(new AdBannerListener(this, frameLayout, 0));
        AdRequest adRequest = new AdRequest.Builder().build();
        admobBannerView.loadAd(adRequest);

    }

    /**
     * Converts the screen width from pixels to dp and asks the SDK for an anchored adaptive size
     * for the current orientation, e.g. 1080 px at density 2.75 gives 392.7, truncated to 392 dp.
     * The returned height also becomes the minimum height of the frame and the placeholder, so
     * they reserve the banner's space before it arrives.
     */
    private AdSize getAdSize(FrameLayout frameLayout) {
        // Ad width in dp, taken from the full screen width.
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        int adWidth = (int) (displayMetrics.widthPixels / displayMetrics.density);

        // Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);

        // The frame's height is set before the placeholder lookup, so a failure finding the
        // placeholder still leaves the frame sized; the exception is only printed.
        try {
            frameLayout.setMinimumHeight(adSize.getHeightInPixels(this));
            findViewById(R.id.shimmer_view_container).setMinimumHeight(adSize.getHeightInPixels(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        return adSize;
    }

    /**
     * Same steps as the AdMob path but with Ad Manager unit IDs and listener index 1; a null frame
     * returns without changing any view, and an empty ID passes the frame on to
     * loadApplovinBanner.
     */
    public final void loadAdManagerBanner(FrameLayout frameLayout) {
        if (frameLayout == null) {
            return;
        }

        // Create a new Ad Manager ad view.
        String adUnitIdTemp = "";
        if (this instanceof MainActivity){
            adUnitIdTemp = ControllerSingleton.getInstance().getDataList().getLogic().getAm_banner_home();

        } else if (this instanceof OnBoardingScreen) {
            adUnitIdTemp = ControllerSingleton.getInstance().getDataList().getLogic().getAm_banner_onboard();

        } else if ((this instanceof ThumbImageActivity) || (this instanceof VideoActivity) ) {
            adUnitIdTemp = ControllerSingleton.getInstance().getDataList().getLogic().getAm_banner_detail();
        } else {
            adUnitIdTemp = ControllerSingleton.getInstance().getDataList().getLogic().getAm_banner_id();
        }
        if (TextUtils.isEmpty(adUnitIdTemp)) {
            loadApplovinBanner(frameLayout); //applovin fallback
            return;
        }

        adManagerBannerView = new AdManagerAdView(this);
        adManagerBannerView.setAdUnitId(adUnitIdTemp);

        frameLayout.removeAllViews();
        frameLayout.addView(adManagerBannerView);

        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float density = outMetrics.density;

        float adWidthPixels = outMetrics.widthPixels;

        int adWidth = (int) (adWidthPixels / density);
        // Get adaptive ad size and return for setting on the ad view.
        AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                this, adWidth);

        try {
            frameLayout.setMinimumHeight(adSize.getHeightInPixels(this));
            findViewById(R.id.shimmer_view_container).setMinimumHeight(adSize.getHeightInPixels(this));
        } catch (Exception e) {
            e.printStackTrace();
        }

        adManagerBannerView.setAdSizes(adSize);
        adManagerBannerView.setAdListener(new AdBannerListener(this, frameLayout, 1));

        AdManagerAdRequest adManagerAdRequest = new AdManagerAdRequest.Builder().build();
        adManagerBannerView.loadAd(adManagerAdRequest);

    }
    /**
     * Last step of the chain: one AppLovin ID serves every subclass, and when it is empty the
     * placeholder and container are both hidden, leaving no banner area on screen.
     */
    public final void loadApplovinBanner(FrameLayout frameLayout) {

        if (frameLayout == null) {
            return;
        }

        String applovinBannerId = ControllerSingleton.getInstance().getDataList().getLogic().getApplovin_Banner();

        if (TextUtils.isEmpty(applovinBannerId )) {
            findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
            findViewById(R.id.bannerContainer).setVisibility(View.GONE);

            return;
        }

        applovinBannerView = new MaxAdView( applovinBannerId, this );

        applovinBannerView.setListener( new MaxBannerAdListener(0, this, frameLayout));

        // The adaptive banner height comes in dp and is converted to pixels for both the
        // placeholder's minimum height and the view's layout height; the width fills the parent.
        final int heightDp = MaxAdFormat.BANNER.getAdaptiveSize( this ).getHeight();
        final int heightPx = AppLovinSdkUtils.dpToPx( this, heightDp );

        try {
            findViewById(R.id.shimmer_view_container).setMinimumHeight(heightPx);
        } catch (Exception e) {
            e.printStackTrace();
        }

        applovinBannerView.setLayoutParams( new FrameLayout.LayoutParams( FrameLayout.LayoutParams.MATCH_PARENT, heightPx ) );
        // These extras request an adaptive banner, with its width passed as a local extra
        // parameter.
        applovinBannerView.setExtraParameter( "adaptive_banner", "true" ); //adaptive banner
        applovinBannerView.setLocalExtraParameter( "adaptive_banner_width", 400 );

        applovinBannerView.setBackgroundColor( getResources().getColor(R.color.transparent) );
        frameLayout.addView( applovinBannerView );
        applovinBannerView.loadAd();

    }

    // A method to check all the conditions for removing ads
    public final void loadBanner(FrameLayout frameLayout){

        // Ads load only when AppUtils.canShowAds allows it and the config's ad-disable value is
        // "0", case ignored; any other value, or a failed check, hides both placeholder and
        // container. A null disable value throws inside the try and so also hides them, while a
        // null frame with ads allowed leaves both views as they were.
        try {
            if (AppUtils.canShowAds(this)) {
                // Banners load only while ads are not disabled.
                if (ControllerSingleton.getInstance().getDataList().getLogic().getAdDisable().equalsIgnoreCase("0")) {
                    if (frameLayout != null) {
                        loadAdMobBanner(frameLayout);
                    }

                } else {
                    // when ads is disabled then shimmer view and the banner container should gone.
                    findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                    findViewById(R.id.bannerContainer).setVisibility(View.GONE);
                }
            } else {
                findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
                findViewById(R.id.bannerContainer).setVisibility(View.GONE);
            }

        } catch (Exception e){
            e.printStackTrace();
            findViewById(R.id.shimmer_view_container).setVisibility(View.GONE);
            findViewById(R.id.bannerContainer).setVisibility(View.GONE);
        }
    }

    /**
     * Each banner is destroyed in its own try so one failure does not skip the others; all fields,
     * rewardedAd included, are cleared before the superclass runs.
     */
    @Override
    public void onDestroy() {

        try {
            if (admobBannerView != null) {
                admobBannerView.destroy();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (adManagerBannerView != null) {
                adManagerBannerView.destroy();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (applovinBannerView != null) {
                SpecialsBridge.maxAdViewDestroy( applovinBannerView );
            }
        } catch (Exception e){
            e.printStackTrace();
        }

        applovinBannerView = null;
        admobBannerView = null;
        adManagerBannerView = null;
        rewardedAd = null;

        super.onDestroy();
    }

    /**
     * Only the two Google banner views are paused, before the superclass call; onResume resumes
     * them after super.onResume, mirroring that order.
     */
    @Override
    public void onPause() {

        try {
            if (admobBannerView != null) {
                admobBannerView.pause();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (adManagerBannerView != null) {
                adManagerBannerView.pause();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();

        try {
            if (admobBannerView != null) {
                admobBannerView.resume();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

        try {
            if (adManagerBannerView != null) {
                adManagerBannerView.resume();
            }

        } catch (Exception e){
            e.printStackTrace();
        }

    }
}
