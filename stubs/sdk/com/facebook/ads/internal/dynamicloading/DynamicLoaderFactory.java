// Stand-in for Meta Audience Network's DynamicLoaderFactory (not served): there is no SDK dex to load,
// so the loader's media API does nothing.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.view.View;

import com.facebook.ads.MediaView;

public final class DynamicLoaderFactory {
    public static DynamicLoaderFactory makeLoader(Context context) {
        return new DynamicLoaderFactory();
    }

    public MediaView.MediaViewApi createMediaViewApi() {
        return (View constructorParams, MediaView mediaView) -> {
        };
    }
}
