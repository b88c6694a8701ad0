/*
 * Runs one of two binder calls to the asset module service, picked by the operation code given at
 * construction. The untyped argument must match that code, because execute casts it to a List of
 * module names for operation 0 and to a Map otherwise. Both branches take the package name and
 * bound service from the shared SplitRemoteService. Each writes the request into a parcel and
 * sends it with a callback binder that carries the completer. No reply is read here.
 */
package app.splitinstall;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

import appupdate.RemoteTask;
import appupdate.AssetModuleServiceApi;
import appupdate.AssetModuleServiceProxy;
import appupdate.ParcelHelper;
import tasks.TaskSource;

/**
 * taskCompleter goes to the RemoteTask base, while completer is handed to the callback objects
 * built in execute and, when a sync call fails, is set with the exception.
 */
public final class CancelOrSyncTask extends RemoteTask {
    public final SplitRemoteService service;
    public final int operation;
    /**
     * Must be a List of module name strings for operation 0 or a Map for any other operation; a
     * mismatch ends in a ClassCastException in execute.
     */
    public final Object argument;
    public final TaskSource completer;

    public CancelOrSyncTask(SplitRemoteService service, TaskSource taskCompleter, Object argument, TaskSource completer, int operation) {
        super(taskCompleter);
        this.operation = operation;
        this.service = service;
        this.argument = argument;
        this.completer = completer;
    }

    @Override
    public final void execute() {
        // Operation 0 cancels downloads of the listed modules (transaction 14); otherwise packs are synced (transaction 5).
        switch (this.operation) {
            case 0:
                List moduleNames = (List) this.argument;
                // Each name becomes its own Bundle under the key module_name, so a list such as
                // [a, b] is sent as a typed list of two bundles.
                ArrayList moduleBundles = new ArrayList(moduleNames.size());
                for (String moduleName : (Collection<String>) moduleNames) {
                    Bundle bundle = new Bundle();
                    bundle.putString("module_name", moduleName);
                    moduleBundles.add(bundle);
                }
                try {
                    SplitRemoteService remoteService = this.service;
                    // The bound service object is assumed to be an AssetModuleServiceProxy; if the
                    // connection holds something else, the cast throws.
                    AssetModuleServiceApi serviceBinder = (AssetModuleServiceApi) remoteService.connection.service;
                    String packageName = remoteService.packageName;
                    Bundle options = SplitRemoteService.createOptions();
                    // The cancel callback is built with code 0 and receives this task's completer
                    // so the service's reply can settle it.
                    RemoteCallback remoteCallback = new RemoteCallback(this.service, this.completer, 0);
                    AssetModuleServiceProxy transactor = (AssetModuleServiceProxy) serviceBinder;
                    Parcel data = transactor.obtainData();
                    data.writeString(packageName);
                    data.writeTypedList(moduleBundles);
                    int version = ParcelHelper.version;
                    // The value 1 is the non-null marker written before a parcelable in the binder
                    // wire format; the options bundle follows it.
                    data.writeInt(1);
                    options.writeToParcel(data, 0);
                    // Parcel order is package name, module bundle list, options, callback binder;
                    // changing it changes what the receiving side reads.
                    data.writeStrongBinder(remoteCallback);
                    transactor.transact(14, data);
                    return;
                } catch (RemoteException exception) {
                    SplitRemoteService.logger.error(exception, "cancelDownloads(%s)", (List) this.argument);
                    return;
                }
            default:
                try {
                    SplitRemoteService remoteService = this.service;
                    AssetModuleServiceApi serviceBinder = (AssetModuleServiceApi) remoteService.connection.service;
                    String packageName = remoteService.packageName;
                    // The pack map is converted to a Bundle by SplitRemoteService.toBundle before
                    // it is parceled.
                    Bundle packsBundle = SplitRemoteService.toBundle((Map) this.argument);
                    SyncCallback syncCallback = new SyncCallback(this.service, this.completer, 0);
                    AssetModuleServiceProxy transactor = (AssetModuleServiceProxy) serviceBinder;
                    Parcel data = transactor.obtainData();
                    data.writeString(packageName);
                    int version = ParcelHelper.version;
                    data.writeInt(1);
                    packsBundle.writeToParcel(data, 0);
                    data.writeStrongBinder(syncCallback);
                    transactor.transact(5, data);
                    return;
                } catch (RemoteException exception) {
                    SplitRemoteService.logger.error(exception, "syncPacks");
                    // The completer is failed with the RemoteException wrapped in a
                    // RuntimeException, so whoever waits on it gets an error instead of staying
                    // pending.
                    this.completer.setException(new RuntimeException(exception));
                    return;
                }
        }
    }
}
