/*
 * Builds one of four objects from up to three other providers, chosen by a kind fixed at
 * construction. Kind 0 makes an AppUpdateController from a service, a listener registry and a
 * context. Kind 1 makes a SplitRemoteService and kind 2 an ExtractionManager. Any other kind reads
 * the app's manifest metadata and returns one of two PackClient instances. Each kind casts its
 * providers to concrete classes, so the wiring must match the kind or a ClassCastException
 * follows.
 */
package app.update;

import app.splitinstall.AppContextHolder;
import app.splitinstall.DownloadConfig;
import app.splitinstall.ExtractionManager;
import app.splitinstall.PackClient;
import app.splitinstall.PackStorage;
import app.splitinstall.SplitInstallStore;
import app.splitinstall.SplitRemoteService;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import appupdate.CachingProvider;
import appupdate.InstanceProvider;
import appupdate.LazyInstance;

import common.SharedDependency;

public final class AssetPackFactory implements InstanceProvider {
    public final int kind;

    public final InstanceProvider first;

    public final InstanceProvider second;

    public final InstanceProvider third;

    public AssetPackFactory(InstanceProvider first, InstanceProvider second, InstanceProvider third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object provide() {
        BaseBundle baseBundle;
        int i = this.kind;
        String str = null;
        InstanceProvider thirdProvider = this.third;
        InstanceProvider secondProvider = this.second;
        InstanceProvider firstProvider = this.first;
        switch (i) {
            case 0: {
                Object service = firstProvider.provide();
                InstallListenerRegistry registry = (InstallListenerRegistry) secondProvider.provide();
                // The third provider is not called here; its module's context is read directly, so
                // it must be a ContextProvider.
                Context context = ((ContextProvider) thirdProvider).module.context;
                com.bumptech.glide.PlayCoreGraphUtils.checkProvided(context);
                return new AppUpdateController((UpdateService) service, registry, context);
            }
            case 1:
                Context holderContext = ((AppContextHolder) firstProvider).getContext();
                // The first provider must be an AppContextHolder, because its context is read
                // instead of provided.
                return new SplitRemoteService(holderContext, (SplitInstallStore) secondProvider.provide(), (ExtractionManager) thirdProvider.provide());
            case 2:
                return new ExtractionManager((DownloadConfig) firstProvider.provide(), (PackStorage) secondProvider.provide(), (SharedDependency) thirdProvider.provide());
            default:
                Context appContext = ((AppContextHolder) firstProvider).getContext();
                // Both providers are wrapped with CachingProvider.lazy, and provide is called
                // below only on the one that is chosen.
                LazyInstance primary = CachingProvider.lazy(secondProvider);
                LazyInstance localTesting = CachingProvider.lazy(thirdProvider);
                try {
                    PackageManager packageManager = appContext.getPackageManager();
                    String packageName = appContext.getPackageName();
                    baseBundle = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
                } catch (PackageManager.NameNotFoundException unused) {
                    baseBundle = null;
                }
                if (baseBundle != null) {
                    // getString returns null for an absent key, and that null also selects the
                    // primary client.
                    str = baseBundle.getString("local_testing_dir");
                }
                // A local testing directory in the manifest selects the second client.
                PackClient client = str == null ? (PackClient) ((CachingProvider) primary).provide() : (PackClient) ((CachingProvider) localTesting).provide();
                com.bumptech.glide.PlayCoreGraphUtils.checkProvided(client);
                return client;
        }
    }
}
