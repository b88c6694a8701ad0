/*
 * Holds the running pack sessions in a raw map, together with the config, a pack client built on
 * first use and the store.
 */
package app.splitinstall;

import java.util.HashMap;

import appupdate.LazyInstance;

/** Keeps the running pack sessions by id. */
public final class SplitInstallRequestHandler {
    public final HashMap sessions = new HashMap();
    public final DownloadConfig config;
    public final LazyInstance client;
    public final SplitInstallStore store;

    public SplitInstallRequestHandler(DownloadConfig config, LazyInstance client, SplitInstallStore store) {
        this.config = config;
        this.client = client;
        this.store = store;
    }
}
