/*
 * Runs one request against the remote update service when the connection executes it. The
 * constructor picked by argument order fixes the mode. execute writes the service's package name,
 * a flag, a bundle of extras and a callback binder into a parcel. It then sends the parcel with
 * transaction code 2 or 3, and the callback gets the same TaskSource. A RemoteException during
 * sending fails that source at once.
 */
package app.update;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import appupdate.BaseProxy;
import appupdate.ParcelHelper;
import appupdate.RemoteTask;
import appupdate.UpdateServiceApi;
import appupdate.UpdateServiceProxy;

import common.VersionInfo;

import tasks.TaskSource;

public final class UpdateTask extends RemoteTask {

    public final UpdateService service;

    public final String packageName;

    public final TaskSource taskSource;

    // 0 requests update info, 1 completes the update.
    public final int mode;

    /**
     * Both constructors pass their first TaskSource to the base class and keep the other one. The
     * controller passes the same source for both.
     */
    public UpdateTask(UpdateService service, TaskSource source, String packageName, TaskSource taskSource) {
        super(source);
        this.mode = 0;
        this.service = service;
        this.packageName = packageName;
        this.taskSource = taskSource;
    }

    @Override
    public final void execute() {
        int i = this.mode;
        String str = this.packageName;
        TaskSource source = this.taskSource;
        UpdateService updateService = this.service;
        switch (i) {
            case 0:
                try {
                    // connection.service is cast to UpdateServiceProxy, so it must be of that
                    // class.
                    UpdateServiceApi api = (UpdateServiceApi) updateService.connection.service;
                    String str2 = updateService.packageName;
                    Bundle bundleA = UpdateService.createExtras(updateService, str);
                    RequestInfoCallback callback = new RequestInfoCallback(updateService, source, str);
                    BaseProxy proxy = (UpdateServiceProxy) api;
                    Parcel parcelE = proxy.obtainData();
                    parcelE.writeString(str2);
                    int version = ParcelHelper.version;
                    // The 1 before the bundle follows the AIDL convention for a non-null
                    // parcelable argument.
                    parcelE.writeInt(1);
                    bundleA.writeToParcel(parcelE, 0);
                    parcelE.writeStrongBinder(callback);
                    // The write order (package name, flag, bundle, binder) must match what the
                    // remote side reads for this transaction code.
                    proxy.transact(2, parcelE);
                    return;
                } catch (RemoteException e) {
                    UpdateService.logger.error(e, "requestUpdateInfo(%s)", str);
                    // The remote error is wrapped, so the task fails with a RuntimeException whose
                    // cause is the RemoteException.
                    source.setException(new RuntimeException(e));
                    return;
                }
            default:
                try {
                    UpdateServiceApi api = (UpdateServiceApi) updateService.connection.service;
                    String str3 = updateService.packageName;
                    Bundle bundle = new Bundle();
                    // Unlike mode 0, the extras are built inline: the shared version info for
                    // app_update plus a fixed playcore.version.code.
                    bundle.putAll(VersionInfo.createBundle("app_update"));
                    bundle.putInt("playcore.version.code", 11002);
                    // This callback resolves the source with null on error code 0 and fails it for
                    // any other code.
                    CompleteUpdateCallback callback = new CompleteUpdateCallback(updateService, source);
                    BaseProxy proxy = (UpdateServiceProxy) api;
                    Parcel parcelE2 = proxy.obtainData();
                    parcelE2.writeString(str3);
                    int version = ParcelHelper.version;
                    parcelE2.writeInt(1);
                    bundle.writeToParcel(parcelE2, 0);
                    parcelE2.writeStrongBinder(callback);
                    proxy.transact(3, parcelE2);
                    return;
                } catch (RemoteException e) {
                    UpdateService.logger.error(e, "completeUpdate(%s)", str);
                    source.setException(new RuntimeException(e));
                    return;
                }
        }
    }

    /**
     * Mode 1 constructor; only the swapped parameter order sets it apart from the mode 0
     * constructor.
     */
    public UpdateTask(UpdateService service, TaskSource source, TaskSource taskSource, String packageName) {
        super(source);
        this.mode = 1;
        this.service = service;
        this.taskSource = taskSource;
        this.packageName = packageName;
    }
}
