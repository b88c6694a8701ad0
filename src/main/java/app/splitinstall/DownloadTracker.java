package app.splitinstall;

/** Tracks downloads of the packs in one store. */
public final class DownloadTracker {
    public final DownloadConfig config;

    /**
     * Shares the store's config with the other pack classes.
     */
    public DownloadTracker(DownloadConfig config) {
        this.config = config;
    }
}
