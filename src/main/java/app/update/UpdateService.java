/*
 * Client of the Play Store's in-app update service. The constructor creates a connector only when
 * the Play Store app is installed and enabled, leaving the connection null otherwise.
 * isPlayStoreInstalled is also the check SplitRemoteService uses. The static helpers build the
 * request extras and an already failed task for when the service cannot be reached.
 */
package app.update;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import appupdate.PlayLogger;
import appupdate.ServiceConnector;
import appupdate.UpdateServiceProxy;
import common.VersionInfo;
import playcore.PlayCoreException;

/** Client of the Play Store's in-app update service; without the Play Store it has no connection. */
public final class UpdateService {
    public static final PlayLogger logger = new PlayLogger("AppUpdateService");
    public final ServiceConnector connection;
    public final String packageName;
    public final DiskUsage diskUsage;

    public UpdateService(Context context, DiskUsage diskUsage) {
        this.packageName = context.getPackageName();
        this.diskUsage = diskUsage;
        this.connection = isPlayStoreInstalled(context)
                ? new ServiceConnector(context, "com.google.android.play.core.install.BIND_UPDATE_SERVICE", UpdateServiceProxy::new)
                : null;
    }

    public static boolean isPlayStoreInstalled(Context context) {
        try {
            // A Play Store that is installed but disabled counts as missing, as does one that is
            // not found.
            return context.getPackageManager().getApplicationInfo("com.android.vending", 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static Bundle createExtras(UpdateService service, String packageName) {
        Bundle bundle = VersionInfo.createBundle("app_update");
        bundle.putInt("playcore.version.code", 11002);
        return bundle;
    }

    public static Task unavailableTask() {
        logger.error("onError(%d)", -9);
        // Logs the error, then returns a task that has already failed with -9, the same code the
        // connector uses when binding fails.
        return Tasks.forException(new PlayCoreException(-9, 1));
    }
}
