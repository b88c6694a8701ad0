package appupdate;

import android.os.IBinder;

/** Proxy of the Play Store's asset module service. */
public final class TransactorImpl extends BaseProxy implements ServiceBinder {
    public TransactorImpl(IBinder remote) {
        super(remote, "com.google.android.play.core.assetpacks.protocol.IAssetModuleService");
    }
}
