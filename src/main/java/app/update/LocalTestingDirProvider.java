/*
 * Kind 0 builds an InstallListenerRegistry from a ContextProvider's context. Any other kind
 * returns the local_testing_dir string from the app's manifest metadata, or null.
 */
package app.update;

import app.splitinstall.AppContextHolder;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.BaseBundle;

import appupdate.InstanceProvider;

public final class LocalTestingDirProvider implements InstanceProvider {
    public final int kind;

    public final InstanceProvider source;

    public LocalTestingDirProvider(InstanceProvider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object provide() {
        BaseBundle baseBundle;
        int i = this.kind;
        switch (i) {
            case 0:
                // The source must be a ContextProvider for kind 0 and an AppContextHolder for
                // other kinds, because each branch casts it.
                Context context = ((ContextProvider) this.source).module.context;
                com.bumptech.glide.PlayCoreGraphUtils.checkProvided(context);
                return new InstallListenerRegistry(context);
            default:
                Context appContext = ((AppContextHolder) this.source).getContext();
                try {
                    PackageManager packageManager = appContext.getPackageManager();
                    String packageName = appContext.getPackageName();
                    baseBundle = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA).metaData;
                } catch (PackageManager.NameNotFoundException unused) {
                    // A missing package and absent metadata both end in null, just as an absent
                    // key does. Callers therefore see null whenever no local testing directory is
                    // set.
                    baseBundle = null;
                }
                if (baseBundle == null) {
                    return null;
                }
                return baseBundle.getString("local_testing_dir");
        }
    }
}
