package appupdate;

import android.os.Bundle;

/** Replies of the in-app update service. */
public interface AppUpdateServiceCallback {
    /**
     * Reply to an update-info request. RequestInfoCallback checks its error code before reading
     * anything else.
     */
    void onRequestInfo(Bundle bundle);

    void onCompleteUpdate(Bundle bundle);
}
