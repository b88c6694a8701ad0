package fragments;

import app.listing.WallpaperListFragment;

/** Holds the list fragment a posted {@code TaskRunnable} reloads. */
public final class FragmentHolder {
    /**
     * Fixed at construction; the posted task reloads this fragment.
     */
    public final WallpaperListFragment fragment;

    public FragmentHolder(WallpaperListFragment fragment) {
        this.fragment = fragment;
    }
}
