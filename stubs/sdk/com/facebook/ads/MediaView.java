// Stand-in for Meta Audience Network's MediaView (not served): an empty view whose media API, made by
// the dynamic loader, draws nothing.
package com.facebook.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {
    public MediaViewApi mMediaViewApi;
    public MediaViewApi mAdComponentViewApi;
    public final View mConstructorParams;

    public MediaView(Context context) {
        this(context, null);
    }

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mConstructorParams = this;
    }

    public void attachAdComponentViewApi(MediaViewApi api) {
        mAdComponentViewApi = api;
    }

    public interface MediaViewApi {
        void initialize(View constructorParams, MediaView mediaView);
    }
}
