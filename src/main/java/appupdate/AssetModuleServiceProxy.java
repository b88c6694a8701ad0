package appupdate;

import android.os.IBinder;

/** Proxy of the Play Store's asset module service. */
public final class AssetModuleServiceProxy extends BaseProxy implements AssetModuleServiceApi {
    public AssetModuleServiceProxy(IBinder remote) {
        // Must match the service's AIDL descriptor, or its interface check rejects every call.
        super(remote, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }
}
