package app.splitinstall;

/** Pack session bookkeeping over one store, built from the store's provider. */
public final class ProviderWrapper {
    public final DownloadConfig config;

    /**
     * Keeps the store's config; nothing else is set.
     */
    public ProviderWrapper(DownloadConfig config) {
        this.config = config;
    }
}
