/*
 * Graph provider for the store's state listener: it keeps ten providers in constructor order, and
 * each get() builds a new SplitInstallListener.
 */
package app.splitinstall;

import appupdate.Provider;

/** Builds the store's state listener from the graph. */
public final class SplitInstallController implements Provider {
    public final Provider[] dependencies;

    public SplitInstallController(Provider config, Provider client, Provider coordinator, Provider contextService, Provider handler,
            Provider logger, Provider network, Provider defaultConfig, Provider executor, Provider packs) {
        this.dependencies = new Provider[] {config, client, coordinator, contextService, handler, logger, network, defaultConfig, executor, packs};
    }

    @Override
    public Object get() {
        // Only slots 0, 1 and 8 are used. Slot 0 is resolved now; 1 and 8 are passed on
        // unresolved, so reordering the constructor's parameters changes what the listener gets.
        return new SplitInstallListener((DownloadConfig) dependencies[0].get(), dependencies[1], dependencies[8]);
    }
}
