/*
 * Handles the result of an app update check. When an update fits, it launches the Play update flow
 * on the manager's activity, using the manager's request code.
 */
package common;

import android.content.IntentSender;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.google.android.play.core.install.model.UpdateAvailability;

import dark.black.live.wallpapers.inAppUpdate.InAppUpdateManager;

/**
 * Starts the update flow for an available update: immediate in mode 2, flexible otherwise. The
 * flexible prompt is shown only when the check asks for it (showAlways).
 */
public final class UpdateInfoCallback implements OnSuccessListener<AppUpdateInfo> {
    public final InAppUpdateManager manager;
    public final boolean showAlways;

    public UpdateInfoCallback(InAppUpdateManager manager, boolean showAlways) {
        this.manager = manager;
        this.showAlways = showAlways;
    }

    @Override
    public void onSuccess(AppUpdateInfo info) {
        // updateMode 2 means immediate; every other value, including 0, falls back to flexible.
        int type = manager.updateMode == 2 ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
        // Skips when no update is available, when the chosen type isn't allowed, or when a
        // flexible update wasn't asked for. An immediate update goes ahead even when showAlways is
        // false.
        if (info.updateAvailability() != UpdateAvailability.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(type)
                || !(showAlways || type == AppUpdateType.IMMEDIATE)) {
            return;
        }
        try {
            manager.appUpdateManager.startUpdateFlowForResult(info, type, manager.activity, manager.updateRequestCode);
        } catch (IntentSender.SendIntentException e) {
            e.printStackTrace();
        }
    }
}
