package dark.black.live.wallpapers.Utility;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * The ImageView of a wallpaper page; images are set into it by Glide listeners.
 */
public class GlideImageView extends ImageView {
    /**
     * Adds no behaviour. Only the type differs from a plain ImageView.
     */
    public GlideImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
