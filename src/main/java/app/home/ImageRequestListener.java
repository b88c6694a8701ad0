package app.home;

import android.graphics.drawable.Drawable;

/**
 * Glide request listener whose callbacks keep the owning adapter but take no action on success or
 * failure.
 */
public final class ImageRequestListener implements l0.f_2 {
    public final DoubleWallAdapter owner;

    public ImageRequestListener(DoubleWallAdapter doubleWallAdapter) {
        this.owner = doubleWallAdapter;
    }

    @Override // l0.f_2
    public final void g(Object resource, Object model, m0.f_2 target, v.a_2 dataSource, boolean isFirstResource) {
        Drawable drawable = (Drawable) resource;
        this.owner.getClass();
    }

    @Override // l0.f_2
    public final void d(x.g0_2 exception) {}
}
