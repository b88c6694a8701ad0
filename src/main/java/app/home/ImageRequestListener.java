/*
 * Glide request listener bound to a DoubleWallAdapter that watches image loads without changing
 * them. Both callbacks return false, so Glide itself still sets the loaded drawable on the target
 * or runs its normal failure handling.
 */
package app.home;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ImageRequestListener implements RequestListener {
    public final DoubleWallAdapter owner;

    public ImageRequestListener(DoubleWallAdapter doubleWallAdapter) {
        this.owner = doubleWallAdapter;
    }

    @Override
    public final boolean onResourceReady(Object resource, Object model, Target target, DataSource dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        // The owner is only touched through getClass(); no adapter state is read or changed here.
        this.owner.getClass();
        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException exception, Object model, Target target, boolean isFirstResource) {
        return false;
    }
}
