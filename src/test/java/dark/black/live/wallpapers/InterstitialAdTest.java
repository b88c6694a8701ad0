package dark.black.live.wallpapers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.google.android.gms.ads.MobileAds;

import dark.black.live.wallpapers.Model.DataListModel;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import json.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The interstitial chain and pacing, with ads turned on by the config. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
    private BlackWallpaperApplication app;
    private Activity screen;

    @Before
    public void setUp() {
        app = (BlackWallpaperApplication) RuntimeEnvironment.getApplication();
        ControllerSingleton.getInstance().setData(JsonParser.getInstance().fromJson(DataListModel.class,
                "{\"status\":1,\"logic\":{\"ad_disable\":\"0\",\"ad_freq_count_new\":\"2\",\"admob_interstitial_id\":\"inter\"}}"));
        screen = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void withNoFillTheScreenClosesAtOnce() {
        app.loadAdMobSplashInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(app.isInterstitialReady());
        app.showInterstitialAd(screen, true, true);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFilledAdIsShownOnceTheRequestsReachTheFrequencyThenTheScreenCloses() {
        MobileAds.setNextLoadSucceeds(true);
        app.loadAdMobSplashInterstitial();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(app.isInterstitialReady());
        app.showInterstitialAd(screen, false, false);
        app.showInterstitialAd(screen, false, false);
        assertEquals(2, app.adRequestCount);
        assertTrue(app.isInterstitialReady());

        app.showInterstitialAd(screen, true, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, app.adRequestCount);
        assertFalse(app.isInterstitialReady());
        assertTrue(screen.isFinishing());
    }
}
