// Stand-in for Google Mobile Ads' AdView (SDK not served): an empty banner view.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public final class AdView extends BaseAdView {
    public AdView(Context context) {
        this(context, null);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Ignored here; the real AdView keeps the size for layout.
     */
    public void setAdSize(AdSize adSize) {
    }
}
