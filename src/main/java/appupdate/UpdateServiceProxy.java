package appupdate;

import android.os.IBinder;

/** Proxy of the Play Store's in-app update service. */
public final class UpdateServiceProxy extends BaseProxy implements UpdateServiceApi {
    public UpdateServiceProxy(IBinder remote) {
        // Must match the update service's descriptor for its interface check.
        super(remote, "com.google.android.play.core.appupdate.protocol.IAppUpdateService");
    }
}
