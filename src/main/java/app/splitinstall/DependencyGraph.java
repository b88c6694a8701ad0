/*
 * Wires the split install object graph by hand: each factory is wrapped in a cached provider and
 * handed the providers it depends on. Two empty DependencyGraph instances serve as forward
 * references. They are passed into earlier factories and given their root provider once the later
 * pieces exist. The assembled graph is itself a Provider whose get delegates to a ProviderFactory
 * of variant 0, which returns a SplitInstallManager.
 */
package app.splitinstall;

import appupdate.Provider;
import appupdate.Providers;
import app.update.AssetPackFactory;
import app.update.AssetPackServiceFactory;
import app.update.LocalTestingDirProvider;
import app.update.ServiceFactory;
import app.update.StorageFactory;
import network.NetworkChecker;
import app.support.WallpaperCallback;
import actions.ActionCallback;
import defaults.Defaults;

/**
 * Serves either as the assembled graph or, when made with the no-argument constructor, as a
 * forward reference whose rootProvider is assigned later.
 */
public final class DependencyGraph implements Provider {
    /**
     * Stays null until assigned; get throws IllegalStateException while it is null.
     */
    public Provider rootProvider;

    public DependencyGraph(AppModule appModule) {
        // The holder is passed straight to several factories, and ProviderFactory variant 0 casts
        // its first provider to AppContextHolder to read the context.
        AppContextHolder appContextHolder = new AppContextHolder(appModule);
        Provider storageProvider = Providers.cached(new StorageFactory(appContextHolder, 1));
        Provider assetPackServiceProvider = Providers.cached(new AssetPackServiceFactory(appContextHolder, storageProvider, 1));
        Provider storeProvider = Providers.cached(com.bumptech.glide.AnalyticsLogger.STORE_PROVIDER);
        Provider defaultsProvider = Providers.cached(Defaults.INSTANCE);
        Provider assetPackProvider = Providers.cached(new AssetPackFactory(assetPackServiceProvider, storageProvider, defaultsProvider, 2));
        Provider contextAssetPackProvider = Providers.cached(new AssetPackFactory(appContextHolder, storeProvider, assetPackProvider, 1));
        Provider localTestingDirProvider = Providers.cached(new LocalTestingDirProvider(appContextHolder, 1));
        // Placeholder graphs break dependency cycles; their root provider is set once it can be built.
        DependencyGraph assetPackGraph = new DependencyGraph();
        Provider backgroundExecutorProvider = Providers.cached(com.bumptech.glide.SingleThreadExecutorProvider.INSTANCE);
        // ProviderFactory variant 1 yields a SplitInstallRequestHandler and wraps its second
        // provider, here the still-empty assetPackGraph, in Providers.lazy, so the graph is not
        // resolved while it is built.
        Provider requestHandlerProvider = Providers.cached(new ProviderFactory(assetPackServiceProvider, assetPackGraph, storeProvider, backgroundExecutorProvider, 1));
        DependencyGraph coordinatorGraph = new DependencyGraph();
        Provider taskFactoryProvider = Providers.cached(new SplitInstallTaskFactory(assetPackServiceProvider, assetPackGraph, coordinatorGraph, storeProvider, assetPackProvider, 0));
        Provider wallpaperCallbackProvider = Providers.cached(new WallpaperCallback(assetPackServiceProvider, 12));
        Provider serviceFactoryProvider = Providers.cached(new ServiceFactory(assetPackServiceProvider, 1));
        Provider sessionFactoryProvider = Providers.cached(new SplitInstallSessionFactory(assetPackServiceProvider, assetPackGraph, requestHandlerProvider, backgroundExecutorProvider, storeProvider, defaultsProvider, assetPackProvider, 1));
        Provider graphServiceProvider = Providers.cached(new AssetPackServiceFactory(assetPackServiceProvider, assetPackGraph, 2));
        Provider secondaryTaskFactoryProvider = Providers.cached(new SplitInstallTaskFactory(assetPackServiceProvider, assetPackGraph, requestHandlerProvider, backgroundExecutorProvider, storeProvider, 1));
        Provider actionCallbackProvider = Providers.cached(new ActionCallback(assetPackGraph, 8));
        // Variant 2 builds a SplitInstallExecutor from the request handler, the asset pack
        // service, the action callback and the defaults.
        Provider executorProvider = Providers.cached(new ProviderFactory(requestHandlerProvider, assetPackServiceProvider, actionCallbackProvider, defaultsProvider, 2));
        Provider coordinatorProvider = Providers.cached(new SplitInstallCoordinator(requestHandlerProvider, assetPackGraph, taskFactoryProvider, wallpaperCallbackProvider, serviceFactoryProvider, sessionFactoryProvider, graphServiceProvider, secondaryTaskFactoryProvider, executorProvider, 1));
        Provider networkCheckerProvider = Providers.cached(NetworkChecker.INSTANCE);
        Provider mainThreadExecutorProvider = Providers.cached(com.bumptech.glide.PlayCoreGraphUtils.MAIN_THREAD_EXECUTOR);
        Provider rootCoordinatorProvider = Providers.cached(new SplitInstallCoordinator(appContextHolder, requestHandlerProvider, coordinatorProvider, assetPackGraph, storeProvider, networkCheckerProvider, backgroundExecutorProvider, mainThreadExecutorProvider, assetPackProvider, 0));
        // A root that is already set aborts construction with IllegalStateException; each
        // placeholder here is a fresh local, so the first assignment passes the check.
        if (coordinatorGraph.rootProvider == null) {
            coordinatorGraph.rootProvider = rootCoordinatorProvider;
            // coordinatorGraph is filled first, because the local session factory built next takes
            // it as a dependency; assetPackGraph is filled after.
            Provider localSessionFactoryProvider = Providers.cached(new SplitInstallSessionFactory(localTestingDirProvider, coordinatorGraph, storeProvider, appContextHolder, storageProvider, backgroundExecutorProvider, assetPackProvider, 0));
            Provider rootAssetPackProvider = Providers.cached(new AssetPackFactory(appContextHolder, contextAssetPackProvider, localSessionFactoryProvider, 3));
            if (assetPackGraph.rootProvider == null) {
                assetPackGraph.rootProvider = rootAssetPackProvider;
                Provider contextServiceFactoryProvider = Providers.cached(new ServiceFactory(appContextHolder, 2));
                Provider controllerProvider = Providers.cached(new SplitInstallController(assetPackServiceProvider, assetPackGraph, coordinatorGraph, contextServiceFactoryProvider, requestHandlerProvider, storeProvider, networkCheckerProvider, backgroundExecutorProvider, defaultsProvider, assetPackProvider));
                Providers.cached(new AssetPackServiceFactory(controllerProvider, appContextHolder, 3));
                // The root is ProviderFactory variant 0: the context from appContextHolder, then
                // the service, the controller and a cached DispatchCallback provider, together
                // giving a SplitInstallManager.
                this.rootProvider = Providers.cached(new ProviderFactory(appContextHolder, assetPackServiceProvider, controllerProvider, Providers.cached(new com.bumptech.glide.DispatchCallback(appContextHolder, 12)), 0));
                return;
            }
            throw new IllegalStateException();
        }
        throw new IllegalStateException();
    }

    /**
     * Creates an empty placeholder; its get fails until rootProvider is assigned.
     */
    public DependencyGraph() {}

    @Override
    public final Object get() {
        // The field is read on each call, so a placeholder resolves to whatever root was set by
        // the time get runs.
        Provider provider = this.rootProvider;
        if (provider != null) {
            return provider.get();
        }
        throw new IllegalStateException();
    }
}
