/*
 * Drives in-app updates through the Play Core AppUpdateManager for one activity. Construction
 * prepares an indefinite restart snackbar, creates the update manager, subscribes to the
 * activity's lifecycle, registers an install-state listener and checks for an update at once.
 * While attached, each resume re-queries update info if checkOnResume is set, and destroy
 * unregisters the listener added at construction. Query results arrive on the main thread at
 * callback objects that are given this manager.
 */
package dark.black.live.wallpapers.inAppUpdate;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;
import com.google.android.play.core.appupdate.AppUpdateManagerFactory;
import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.model.InstallStatus;

import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.R;

import appupdate.ReferrerCallback;

import common.IndexedClickListener;

import app.listeners.MultiClickListener;

import app.support.WallpaperCallback;

import ads.RetryListener;
import install.InstallStateListener;

import common.UpdateInfoCallback;

public class InAppUpdateManager implements LifecycleObserver {
    public static InAppUpdateManager instance;

    public int updateRequestCode;
    /**
     * Only mode 1 registers the install-state listener; field initializers run before the
     * constructor body, so a new instance always registers.
     */
    public int updateMode = 1;
    /**
     * When true, each ON_RESUME starts a fresh update-info query.
     */
    public boolean checkOnResume = true;
    /**
     * Must be a MainActivity for showRestartSnackbar, which casts it; null means no restart prompt
     * is shown.
     */
    public RetryListener updateListener;

    public ReferrerCallback installState = new ReferrerCallback(22, 0);
    public InstallStateListener installStateListener = new InstallStateListener(this);


    public AppCompatActivity activity;
    public Snackbar snackbar;

    public AppUpdateManager appUpdateManager;

    public InAppUpdateManager(AppCompatActivity activity) {
        this.activity = activity;
        this.updateRequestCode = 11;

        // The snackbar stays up until dismissed or actioned, so the restart prompt does not time
        // out.
        snackbar = Snackbar.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), "An update has just been downloaded.", Snackbar.LENGTH_INDEFINITE);
        // The RESTART action goes to IndexedClickListener id 18, which is given this manager.
        snackbar.setAction("RESTART", new IndexedClickListener(this, 18));

        // Lazily creates the shared factory that provides the update manager
        Context context = this.activity;
        appUpdateManager = AppUpdateManagerFactory.create(context);

        // Observing the lifecycle is what makes onResume and onDestroy fire, through the lifecycle
        // adapter for this class.
        this.activity.getLifecycle().addObserver(this);

        if (updateMode == 1) {
            appUpdateManager.registerListener(installStateListener);
        }

        // The first check runs last, after the listener is registered, with showAllways false.
        checkForUpdate(false);
    }

    /**
     * Builds a new snackbar on the MainActivity rather than reusing the one from the constructor,
     * and shows it only when the stored install state reports DOWNLOADED.
     */
    public static void showRestartSnackbar(InAppUpdateManager instance) {
        if (instance.updateListener != null) {
            MainActivity mainActivity = (MainActivity) instance.updateListener;
            InstallState state = (InstallState) instance.installState.value;
            if (state != null && state.installStatus() == InstallStatus.DOWNLOADED) {
                Snackbar snackbar = Snackbar.make(mainActivity.getWindow().getDecorView().findViewById(android.R.id.content), mainActivity.getString(R.string.update_downloaded), Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction(mainActivity.getString(R.string.restart_btn), new MultiClickListener(mainActivity, 2));

                snackbar.show();
            }
        }
    }

    /**
     * Delivers the result on the main executor; a task already complete still reports.
     */
    public final void checkForUpdate(boolean showAllways) {
        Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

        UpdateInfoCallback result = new UpdateInfoCallback(this, showAllways);

        appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        if (checkOnResume) {
            Task<AppUpdateInfo> appUpdateInfoTask = appUpdateManager.getAppUpdateInfo();

            // WallpaperCallback id 26 receives the update info on the main thread.
            WallpaperCallback result = new WallpaperCallback(this, 26);

            appUpdateInfoTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, result::onSuccess);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Unregisters the listener added in the constructor, ending install-state callbacks once
        // the activity is destroyed.
        if (appUpdateManager != null) {
            if (installStateListener != null) {
                appUpdateManager.unregisterListener(installStateListener);
            }
        }
    }

}
