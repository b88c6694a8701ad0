/*
 * Holds the request handler, download config, logger and executor settings that pack session work
 * runs with. The class only stores these four references.
 */
package app.splitinstall;

import executor.ExecutorConfig;

/** Runs pack session work for the request handler. */
public final class SplitInstallExecutor {
    public final SplitInstallRequestHandler handler;
    public final DownloadConfig config;
    public final SplitInstallLogger logger;
    public final ExecutorConfig executor;

    public SplitInstallExecutor(SplitInstallRequestHandler handler, DownloadConfig config, SplitInstallLogger logger, ExecutorConfig executor) {
        this.handler = handler;
        this.config = config;
        this.logger = logger;
        this.executor = executor;
    }
}
