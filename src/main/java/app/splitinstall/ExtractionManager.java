/*
 * Keeps the download config, pack storage and a shared executor for extracting pack slices. It
 * only stores these three references.
 */
package app.splitinstall;

import common.SharedDependency;

/** Extracts downloaded pack slices into the store. */
public final class ExtractionManager {
    public final DownloadConfig config;
    public final PackStorage storage;
    public final SharedDependency executor;

    public ExtractionManager(DownloadConfig config, PackStorage storage, SharedDependency executor) {
        this.config = config;
        this.storage = storage;
        this.executor = executor;
    }
}
