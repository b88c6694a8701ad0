// Stand-in for Google Mobile Ads' BaseAdView (SDK not served): an empty banner container whose load
// reports to its AdListener (no fill unless MobileAds.setNextLoadSucceeds(true)).
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class BaseAdView extends FrameLayout {
    private AdListener adListener;
    private boolean destroyed;

    protected BaseAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the real view keeps the ID and needs it before loadAd.
     */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdRequest adRequest) {
        MobileAds.completeLoad(() -> {
            if (!destroyed && adListener != null) {
                adListener.onAdLoaded();
                adListener.onAdImpression();
            }
        }, () -> {
            if (!destroyed && adListener != null) {
                adListener.onAdFailedToLoad(LoadAdError.noFill());
            }
        });
    }

    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
