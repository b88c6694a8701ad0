/*
 * Builds storage helpers from one source. Kind 0 gives a DiskUsage over a ContextProvider's
 * context, and any other kind gives a PackStorage over an AppContextHolder's context.
 */
package app.update;

import app.splitinstall.AppContextHolder;
import app.splitinstall.PackStorage;

import android.content.Context;

import appupdate.InstanceProvider;

public final class StorageFactory implements InstanceProvider {
    public final int kind;

    public final InstanceProvider source;

    public StorageFactory(InstanceProvider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object provide() {
        int i = this.kind;
        InstanceProvider provider = this.source;
        switch (i) {
            case 0:
                // The context is read straight from the module instead of through provide, so the
                // source must be a ContextProvider here. The other branch needs an
                // AppContextHolder.
                Context context = ((ContextProvider) provider).module.context;
                com.bumptech.glide.PlayCoreGraphUtils.checkProvided(context);
                return new DiskUsage(context);
            default:
                Context appContext = ((AppContextHolder) provider).getContext();
                return new PackStorage(appContext);
        }
    }
}
