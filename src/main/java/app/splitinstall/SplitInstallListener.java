/*
 * Holds one store's config plus two providers that are kept unresolved, so the manager and
 * executor are built only when asked for. SplitInstallController creates it.
 */
package app.splitinstall;

import appupdate.Provider;

/** Listens for pack state broadcasts of one store. */
public final class SplitInstallListener {
    public final DownloadConfig sessionManager;
    public final Provider managerProvider;
    public final Provider executorProvider;

    public SplitInstallListener(DownloadConfig sessionManager, Provider managerProvider, Provider executorProvider) {
        this.sessionManager = sessionManager;
        this.managerProvider = managerProvider;
        this.executorProvider = executorProvider;
    }
}
