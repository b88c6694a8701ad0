/*
 * Creates one of four objects from two providers, chosen by kind. Kind 0 gives an UpdateService,
 * kind 1 a DownloadConfig and kind 2 a SessionRegistry. Any other kind gives a
 * SplitInstallListener, after first enabling two extraction service components. Each kind casts
 * its providers to specific classes, so the wiring must match the kind.
 */
package app.update;

import android.content.ComponentName;
import android.content.Context;

import app.splitinstall.AppContextHolder;
import app.splitinstall.DownloadConfig;
import app.splitinstall.PackStorage;
import app.splitinstall.SessionRegistry;
import app.splitinstall.SplitInstallListener;

import appupdate.CachingProvider;
import appupdate.InstanceProvider;

public final class AssetPackServiceFactory implements InstanceProvider {
    public final int kind;

    public final InstanceProvider first;

    public final InstanceProvider second;

    public AssetPackServiceFactory(InstanceProvider first, InstanceProvider second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object provide() {
        int i = this.kind;
        InstanceProvider secondProvider = this.second;
        InstanceProvider firstProvider = this.first;
        switch (i) {
            case 0:
                Context context = ((ContextProvider) firstProvider).module.context;
                com.bumptech.glide.PlayCoreGraphUtils.checkProvided(context);
                // The first provider's context is read through its module, not provided. The
                // second provider supplies the DiskUsage that the service keeps.
                return new UpdateService(context, (DiskUsage) secondProvider.provide());
            case 1:
                return new DownloadConfig(((AppContextHolder) firstProvider).getContext(), (PackStorage) secondProvider.provide());
            case 2:
                // The second provider goes through CachingProvider.lazy instead of being called
                // now.
                return new SessionRegistry((DownloadConfig) firstProvider.provide(), CachingProvider.lazy(secondProvider));
            default:
                SplitInstallListener splitInstallListener = (SplitInstallListener) firstProvider.provide();
                Context appContext = ((AppContextHolder) secondProvider).getContext();
                // Both component names are built from this app's own package name, so the two
                // services enabled belong to the app itself. The listener is fetched before
                // enabling them and returned after.
                com.bumptech.glide.PlayCoreGraphUtils.enableService(appContext.getPackageManager(), new ComponentName(appContext.getPackageName(), "com.google.android.play.core.assetpacks.AssetPackExtractionService"));
                com.bumptech.glide.PlayCoreGraphUtils.enableService(appContext.getPackageManager(), new ComponentName(appContext.getPackageName(), "com.google.android.play.core.assetpacks.ExtractionForegroundService"));
                com.bumptech.glide.PlayCoreGraphUtils.checkProvided(splitInstallListener);
                return splitInstallListener;
        }
    }
}
