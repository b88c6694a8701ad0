package dark.black.live.wallpapers.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

/**
 * A VideoView that fills its whole area instead of keeping the video's aspect ratio; the screen
 * scales it to fit once the video is prepared.
 */
public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With 0 as the preferred size, AT_MOST and EXACTLY give the full spec size and
        // UNSPECIFIED gives 0. The video's own size is ignored, so the picture stretches.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));
    }
}
