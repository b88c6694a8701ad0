/*
 * Binder stub for the Play Core in-app update callback interface. onTransact sends transaction
 * code 2 to onRequestInfo and code 3 to onCompleteUpdate, each with a Bundle read from the parcel.
 * Any other code returns false.
 */
package appupdate;

import android.os.Bundle;
import android.os.Parcel;

public abstract class AppUpdateCallbackStub extends BinderStub implements AppUpdateServiceCallback {
    @Override
    public final boolean onTransact(int code, Parcel data) {
        switch (code) {
            case 2:
                // The Bundle is read from the incoming data with Bundle.CREATOR.
                this.onRequestInfo((Bundle)ParcelHelper.readTyped(data, Bundle.CREATOR));
                break;
            case 3:
                this.onCompleteUpdate((Bundle)ParcelHelper.readTyped(data, Bundle.CREATOR));
                break;
            default:
                return false;
        }

        return true;
    }

    public AppUpdateCallbackStub() {
        super("com.google.android.play.core.appupdate.protocol.IAppUpdateServiceCallback");
    }
}
