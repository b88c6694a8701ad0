/*
 * Holds four providers and reads them differently per variant, so callers must pass them in the
 * order the chosen branch casts them, or get fails with a ClassCastException.
 */
package app.splitinstall;

import android.content.Context;

import appupdate.LazyInstance;
import appupdate.Provider;
import appupdate.Providers;
import executor.ExecutorConfig;

// Builds one of three objects of the split install graph, chosen by variant.
public final class ProviderFactory implements Provider {
    public final int variant;
    public final Provider firstProvider;
    public final Provider secondProvider;
    public final Provider thirdProvider;
    public final Provider fourthProvider;

    public ProviderFactory(Provider firstProvider, Provider secondProvider, Provider thirdProvider, Provider fourthProvider, int variant) {
        this.variant = variant;
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    @Override
    public final Object get() {
        switch (this.variant) {
            case 0:
                // The first provider is never called here; it must itself be an AppContextHolder,
                // whose context is read directly.
                Context context = ((AppContextHolder) this.firstProvider).getContext();
                DownloadConfig downloadConfig = (DownloadConfig) this.secondProvider.get();
                SplitInstallListener splitInstallListener = (SplitInstallListener) this.thirdProvider.get();
                return new SplitInstallManager(context, downloadConfig, splitInstallListener, (SplitInstallStateUpdater) this.fourthProvider.get());
            case 1:
                DownloadConfig handlerDownloadConfig = (DownloadConfig) this.firstProvider.get();
                // The second provider is wrapped lazily rather than resolved, so a placeholder
                // graph passed here need not have its root set yet.
                LazyInstance lazyDependency = Providers.lazy(this.secondProvider);
                SplitInstallStore splitInstallStore = (SplitInstallStore) this.thirdProvider.get();
                Providers.lazy(this.fourthProvider);
                return new SplitInstallRequestHandler(handlerDownloadConfig, lazyDependency, splitInstallStore);
            default:
                // Variant 2 and any other value end up here.
                SplitInstallRequestHandler splitInstallRequestHandler = (SplitInstallRequestHandler) this.firstProvider.get();
                DownloadConfig executorDownloadConfig = (DownloadConfig) this.secondProvider.get();
                SplitInstallLogger splitInstallLogger = (SplitInstallLogger) this.thirdProvider.get();
                ExecutorConfig executorConfig = (ExecutorConfig) this.fourthProvider.get();
                return new SplitInstallExecutor(splitInstallRequestHandler, executorDownloadConfig, splitInstallLogger, executorConfig);
        }
    }
}
