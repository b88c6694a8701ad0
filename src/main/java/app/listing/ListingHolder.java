package app.listing;

/** Holds the double-wallpaper fragment a posted {@code TaskRunnable} reports to. */
public final class ListingHolder {
    /**
     * Set once here; the holder keeps no other state.
     */
    public final MenuFragment fragment;

    public ListingHolder(MenuFragment fragment) {
        this.fragment = fragment;
    }
}
