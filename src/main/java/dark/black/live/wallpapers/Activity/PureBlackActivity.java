/*
 * Shows the pure black wallpaper screen with a banner and two buttons, both handled by the same
 * listener class. A back press either leaves normally or, when ads are not yet enabled and
 * backPressedOnce is set, shows an interstitial if one is ready and otherwise finishes the screen.
 */
package dark.black.live.wallpapers.Activity;

import android.os.Bundle;
import android.widget.RadioButton;
import android.widget.TextView;

import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import dialogs.ExitDialog;

import app.listeners.BannerAdActivity;
import app.listeners.PureBlackClickListener;

/**
 * This class represents the Pure Black Wallpaper Screen
 */
public class PureBlackActivity extends BannerAdActivity {
    public RadioButton radioOption2;
    public RadioButton radioOption1;
    public RadioButton radioOption3;
    public int pureOption;
    public ExitDialog setAsSheet;
    /**
     * Static, so it outlives a single activity instance; onCreate clears it only on a fresh start
     * with a null bundle, and this file never sets it to true.
     */
    public static boolean backPressedOnce;

    /**
     * With an ad ready, the ad is shown, adsEnabled is set and adRequestCount is reset to 0, so
     * the next back press takes the plain path in onBackPressed; without an ad the screen just
     * finishes.
     */
    public final void applyPureBlack(boolean fromBackPress) {

        try {
            if (BlackWallpaperApplication.instance.isInterstitialReady()) {
                BlackWallpaperApplication.instance.showInterstitialAd(this, true, true);
                BlackWallpaperApplication.instance.adsEnabled = true;
                BlackWallpaperApplication.instance.adRequestCount = 0;
            } else {
                this.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public final void onBackPressed() {
        // A null controller or already enabled ads give a plain back; the interstitial path runs
        // at most once per set flag, because the flag is cleared right after either branch.
        if (ControllerSingleton.getInstance() == null || BlackWallpaperApplication.instance.adsEnabled) {
            super.onBackPressed();
        } else {
            if (backPressedOnce) {
                this.applyPureBlack(true);
            } else {
                super.onBackPressed();
            }
            backPressedOnce = false;
        }

    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_pure_black);
        // A non-null bundle means the activity is being recreated, so the flag value from before
        // recreation is kept.
        if (bundle == null) {
            backPressedOnce = false;
        }
        // Show the name of the screen
        TextView textView = findViewById(R.id.activityName);
        textView.setText(this.getResources().getString(R.string.pure_black_wallpaper));
        findViewById(R.id.back).setOnClickListener(new PureBlackClickListener(this, 0));
        findViewById(R.id.set_pure).setOnClickListener(new PureBlackClickListener(this, 1));
        this.loadBanner(findViewById(R.id.bannerContainer));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.pureOption = 0;
        this.setAsSheet = null;
    }


}
