/*
 * Binder callback for one asset module request. When the service replies, it reads the reply
 * bundle, tells the connector the call is done and completes the caller's task with that bundle.
 * The bundle is null when the parcel's marker is 0.
 */
package app.splitinstall;

import android.os.Bundle;
import android.os.Parcel;

import appupdate.BinderStub;
import appupdate.ParcelHelper;
import tasks.TaskSource;

/** Reply of one asset module call (mode 0 cancel, 1 chunk file, 2 chunk transferred): completes the task. */
public class RemoteCallback extends BinderStub {
    public final SplitRemoteService service;
    public final TaskSource source;
    public final int mode;

    public RemoteCallback(SplitRemoteService service, TaskSource source, int mode) {
        super("com.google.android.play.core.assetpacks.protocol.IAssetModuleServiceCallback");
        this.service = service;
        this.source = source;
        this.mode = mode;
    }

    @Override
    public boolean onTransact(int code, Parcel data) {
        Bundle reply = (Bundle) ParcelHelper.readTyped(data, Bundle.CREATOR);
        // Lets the connector unbind once this was the last open call.
        service.connection.finishTask(source);
        SplitRemoteService.logger.info("onReply(%d, %d)", mode, code);
        source.trySetResult(reply);
        return true;
    }
}
