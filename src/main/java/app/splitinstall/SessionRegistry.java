package app.splitinstall;

import appupdate.LazyInstance;

/** Open pack sessions of one store; the pack client is built on first use. */
public final class SessionRegistry {
    public final DownloadConfig config;
    public final LazyInstance client;

    /**
     * The client stays unbuilt until it is first asked for through the lazy instance.
     */
    public SessionRegistry(DownloadConfig config, LazyInstance client) {
        this.config = config;
        this.client = client;
    }
}
