/*
 * Sends one of two chunk-level binder calls to the asset module service, picked by the operation
 * code: report a chunk as transferred, or ask for the chunk's file descriptor. Both name the chunk
 * the same way, with session id, module name, slice id and chunk number packed into a Bundle. Each
 * sends that bundle, a fresh options bundle and a callback binder after the package name. The two
 * operations differ only in transaction number, callback code and the handling of a failed call.
 */
package app.splitinstall;

import android.os.Bundle;
import android.os.Parcel;
import android.os.RemoteException;

import appupdate.RemoteTask;
import appupdate.AssetModuleServiceApi;
import appupdate.AssetModuleServiceProxy;
import appupdate.ParcelHelper;
import tasks.TaskSource;

/**
 * Every field is final, so one task holds one chunk address and one operation, fixed at
 * construction.
 */
public final class ChunkTransferTask extends RemoteTask {
    public final SplitRemoteService service;
    public final int operation;
    public final int sessionId;
    public final String moduleName;
    public final String sliceId;
    /**
     * No range check is made on chunkNumber or sessionId; both are sent unchanged under
     * chunk_number and session_id.
     */
    public final int chunkNumber;
    public final TaskSource completer;

    public ChunkTransferTask(SplitRemoteService service, TaskSource taskCompleter, int sessionId, String moduleName, String sliceId, int chunkNumber, TaskSource completer, int operation) {
        super(taskCompleter);
        this.operation = operation;
        this.service = service;
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.sliceId = sliceId;
        this.chunkNumber = chunkNumber;
        this.completer = completer;
    }

    @Override
    public final void execute() {
        // Operation 0 reports a transferred chunk (transaction 6); otherwise the chunk's file descriptor is requested (transaction 11).
        switch (this.operation) {
            case 0:
                try {
                    SplitRemoteService remoteService = this.service;
                    AssetModuleServiceApi serviceBinder = (AssetModuleServiceApi) remoteService.connection.service;
                    String packageName = remoteService.packageName;
                    int sessionId = this.sessionId;
                    String moduleName = this.moduleName;
                    String sliceId = this.sliceId;
                    int chunkNumber = this.chunkNumber;
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", sessionId);
                    bundle.putString("module_name", moduleName);
                    bundle.putString("slice_id", sliceId);
                    bundle.putInt("chunk_number", chunkNumber);
                    Bundle options = SplitRemoteService.createOptions();
                    // Callback code 2 is used for the transfer report, while the descriptor
                    // request uses code 1; the same completer is passed in both cases.
                    RemoteCallback remoteCallback = new RemoteCallback(this.service, this.completer, 2);
                    AssetModuleServiceProxy transactor = (AssetModuleServiceProxy) serviceBinder;
                    Parcel data = transactor.obtainData();
                    data.writeString(packageName);
                    int version = ParcelHelper.version;
                    // Each parcelable is preceded by the non-null marker 1, once for the chunk
                    // bundle and once for the options bundle.
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    data.writeInt(1);
                    options.writeToParcel(data, 0);
                    data.writeStrongBinder(remoteCallback);
                    // Transaction 6 carries package name, chunk bundle, options and callback, in
                    // that order.
                    transactor.transact(6, data);
                    return;
                } catch (RemoteException exception) {
                    SplitRemoteService.logger.error(exception, "notifyChunkTransferred");
                    return;
                }
            default:
                try {
                    SplitRemoteService remoteService = this.service;
                    AssetModuleServiceApi serviceBinder = (AssetModuleServiceApi) remoteService.connection.service;
                    String packageName = remoteService.packageName;
                    int sessionId = this.sessionId;
                    String moduleName = this.moduleName;
                    String sliceId = this.sliceId;
                    int chunkNumber = this.chunkNumber;
                    // The bundle has the same four keys as in the report branch, so both calls
                    // name the chunk identically.
                    Bundle bundle = new Bundle();
                    bundle.putInt("session_id", sessionId);
                    bundle.putString("module_name", moduleName);
                    bundle.putString("slice_id", sliceId);
                    bundle.putInt("chunk_number", chunkNumber);
                    Bundle options = SplitRemoteService.createOptions();
                    RemoteCallback remoteCallback = new RemoteCallback(this.service, this.completer, 1);
                    AssetModuleServiceProxy transactor = (AssetModuleServiceProxy) serviceBinder;
                    Parcel data = transactor.obtainData();
                    data.writeString(packageName);
                    int version = ParcelHelper.version;
                    data.writeInt(1);
                    bundle.writeToParcel(data, 0);
                    data.writeInt(1);
                    options.writeToParcel(data, 0);
                    data.writeStrongBinder(remoteCallback);
                    // Transaction 11 uses the same parcel layout as transaction 6.
                    transactor.transact(11, data);
                    return;
                } catch (RemoteException exception) {
                    SplitRemoteService.logger.error("getChunkFileDescriptor(%s, %s, %d, session=%d)", this.moduleName, this.sliceId, Integer.valueOf(this.chunkNumber), Integer.valueOf(this.sessionId));
                    // Failing the completer with the wrapped RemoteException lets a caller waiting
                    // for the descriptor see an error instead of waiting on a call that never went
                    // out.
                    this.completer.setException(new RuntimeException(exception));
                    return;
                }
        }
    }
}
