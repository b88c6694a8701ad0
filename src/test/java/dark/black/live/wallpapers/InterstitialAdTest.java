/*
 * Drives the application's interstitial and banner ad chains under Robolectric, with a config that
 * turns ads on and sets a frequency of two. Each test loads an ad or opens a screen, then idles
 * the main looper so posted load results arrive. It then checks readiness, the request counter,
 * whether the screen is finishing, and which banner views are visible. Whether a load fills
 * depends on MobileAds.setNextLoadSucceeds being called before it; tests that skip that call
 * expect no fill.
 */
package dark.black.live.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import dark.black.live.wallpapers.Activity.StockWallpaperActivity;

import dark.black.live.wallpapers.Model.DataListModel;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import java.time.Duration;

import json.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The interstitial chain and pacing, and the banner chain, with ads turned on by the config. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private BlackWallpaperApplication app;
    private Activity screen;

    @Before
    public void setUp() {
        app = (BlackWallpaperApplication) RuntimeEnvironment.getApplication();
        // The config is stored before any ad call, because every load and show below reads it.
        // ad_disable "0" leaves ads on, and ad_freq_count_new "2" is the pacing the second test
        // traces.
        ControllerSingleton.getInstance().setData(JsonParser.getInstance().fromJson(DataListModel.class,
                "{\"status\":1,\"logic\":{\"ad_disable\":\"0\",\"ad_freq_count_new\":\"2\",\"admob_interstitial_id\":\"inter\",\"admob_banner_new_id\":\"banner\"}}"));
        // A plain Activity serves as the screen an ad closes; isFinishing() tells whether
        // showInterstitialAd finished it.
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withNoFillTheScreenClosesAtOnce() {
        app.loadAdMobSplashInterstitial();
        // The load result is posted to the main looper, so idling delivers it before readiness is
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.isInterstitialReady());
        // No ad is ready, so the call closes the screen without waiting for any ad.
        app.showInterstitialAd(screen, true, true);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFilledAdIsShownOnceTheRequestsReachTheFrequencyThenTheScreenCloses() {
        // Primes the next load to fill; this must come before the load call to have any effect.
        MobileAds.setNextLoadSucceeds(true);
        app.loadAdMobSplashInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.isInterstitialReady());
        // The first two calls only count requests: adRequestCount goes 0, 1, 2 and the loaded ad
        // stays ready.
        app.showInterstitialAd(screen, false, false);
        app.showInterstitialAd(screen, false, false);
        assertEquals(2, app.adRequestCount);
        assertTrue(app.isInterstitialReady());

        // With the count at the frequency of two, this call shows the ad and resets the counter to
        // 0.
        app.showInterstitialAd(screen, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, app.adRequestCount);
        // The ad plays on screen; the screen closes once it is dismissed.
        assertFalse(screen.isFinishing());
        // Moving the looper clock forward by the ad's on-screen time lets the dismissal run; only
        // then is the ad used up and the screen finished.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MobileAds.AD_ON_SCREEN_MS));
        assertFalse(app.isInterstitialReady());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFilledBannerReplacesTheShimmer() {
        // The fill is primed before setupActivity, because the banner request starts while the
        // activity is being set up.
        MobileAds.setNextLoadSucceeds(true);
        StockWallpaperActivity stock = Robolectric.setupActivity(StockWallpaperActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout banner = stock.findViewById(R.id.bannerContainer);
        assertTrue(banner.getChildAt(0) instanceof AdView);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals(View.GONE, stock.findViewById(R.id.shimmer_view_container).getVisibility());
    }

    @Test
    public void withNoFillAndNoOtherNetworkTheBannerAreaGoes() {
        // No load is primed, so the banner request gets no fill; the test expects the container to
        // end with no child and hidden, with the shimmer hidden too.
        StockWallpaperActivity stock = Robolectric.setupActivity(StockWallpaperActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        FrameLayout banner = stock.findViewById(R.id.bannerContainer);
        assertNull(banner.getChildAt(0));
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(View.GONE, stock.findViewById(R.id.shimmer_view_container).getVisibility());
    }
}
