package install;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import dark.black.live.wallpapers.inAppUpdate.InAppUpdateManager;

/** Keeps the manager's last install state and offers the restart once the update is downloaded. */
public final class InstallStateListener implements InstallStateUpdatedListener {
    public final InAppUpdateManager manager;

    public InstallStateListener(InAppUpdateManager manager) {
        this.manager = manager;
    }

    @Override
    public void onStateUpdate(InstallState state) {
        // Every state update lands here, not only the finished download. The state is stored
        // before the snackbar call.
        manager.installState.value = state;
        InAppUpdateManager.showRestartSnackbar(manager);
    }
}
