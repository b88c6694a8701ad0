/*
 * Finishes a complete-update request. After the base callback releases the task from the
 * connection, the error code in the reply bundle decides the outcome.
 */
package app.update;

import android.os.Bundle;

import playcore.PlayCoreException;
import appupdate.PlayLogger;

import tasks.TaskSource;

public final class CompleteUpdateCallback extends UpdateCallback {
    public CompleteUpdateCallback(UpdateService service, TaskSource taskSource) {
        super(service, new PlayLogger("OnCompleteUpdateCallback"), taskSource);
    }

    @Override
    public final void onCompleteUpdate(Bundle bundle) {
        super.onCompleteUpdate(bundle);
        // A missing error.code reads as -2, so an empty bundle counts as a failure. Only a code of
        // 0 resolves the task, with a null result.
        if (bundle.getInt("error.code", -2) != 0) {
            this.taskSource.setException(new PlayCoreException(bundle.getInt("error.code", -2), 1));
        } else {
            this.taskSource.setResult(null);
        }
    }
}
