package app.home;

import android.graphics.drawable.Drawable;

/**
 * Glide request listener that holds the adapter and ignores both load success and load failure.
 */
public final class PreloadImageListener implements l0.f_2 {
    public final DoubleWallAdapter owner;

    public PreloadImageListener(DoubleWallAdapter doubleWallAdapter) {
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
