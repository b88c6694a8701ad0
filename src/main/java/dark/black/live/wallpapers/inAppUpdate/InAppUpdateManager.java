package dark.black.live.wallpapers.inAppUpdate;

import executor.TaskExecutor;

import app.splitinstall.AppModule;

import android.content.Context;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import app.update.AppUpdateController;
import app.update.CoreUtils;

import com.google.android.play.core.install.zza;

import dark.black.live.wallpapers.Activity.MainActivity;
import dark.black.live.wallpapers.R;

import appupdate.LazyProvider;
import appupdate.ReferrerCallback;

import clicks.IndexedClickListener;

import app.listeners.MultiClickListener;

import registry.ListenerRegistry;

import queue.SdkHelper;

import tasks.ExecutorHolder;
import tasks.TaskCompletion;
import tasks.TaskListenerWrapper;

import callbacks.WallpaperCallback;

import install.AdFailedListener;
import install.LinkClickListener;

import snackbar.SnackbarWrapper;

import common.UpdateInfoCallback;

import factory.UpdateManagerFactory;

/**
 * Lifecycle observer that checks for app updates, listens for install state and offers a restart
 * snackbar; it registers itself on the activity lifecycle in the constructor.
 */
public class InAppUpdateManager implements LifecycleObserver {
    public static InAppUpdateManager instance;

    public int updateRequestCode;
    public int updateMode = 1;
    public boolean checkOnResume = true;
    public AdFailedListener updateListener;

    public ReferrerCallback installState = new ReferrerCallback(22, 0);
    public LinkClickListener installStateListener = new LinkClickListener(this);


    public AppCompatActivity activity;
    public SnackbarWrapper snackbar;

    public AppUpdateController appUpdateManager;

    public InAppUpdateManager(AppCompatActivity activity) {
        this.activity = activity;
        this.updateRequestCode = 11;

        // Duration -2 keeps the snackbar up until dismissed or actioned, so the restart prompt
        // does not time out.
        snackbar = SnackbarWrapper.make(activity.getWindow().getDecorView().findViewById(android.R.id.content), "An update has just been downloaded.", -2);
        snackbar.setAction("RESTART", new IndexedClickListener(this, 18));

        // Lazily creates the shared factory that provides the update manager
        Context context = this.activity;
        UpdateManagerFactory updateFactory;
        // The factory is a process-wide singleton; locking on CoreUtils.class stops two activities
        // creating it twice.
        synchronized (CoreUtils.class) {
            if (CoreUtils.factory == null) {
                // The application context is preferred so the shared factory does not hold on to
                // this activity after it is destroyed.
                Context applicationContext = context.getApplicationContext();
                AppModule module = new AppModule(applicationContext != null ? applicationContext : context);
                CoreUtils.factory = new UpdateManagerFactory(module);
            }
            updateFactory = CoreUtils.factory;
        }
        appUpdateManager = (AppUpdateController) ((LazyProvider) updateFactory.managerProvider).get();

        // Registered before the first check so onResume and onDestroy fire for this activity.
        this.activity.getLifecycle().addObserver(this);

        // Install-state listening is only wired up in mode 1; the same listener is removed in
        // onDestroy, so both sides must stay paired.
        if (updateMode == 1) {
            synchronized (appUpdateManager) {
                ListenerRegistry listenerRegistry = appUpdateManager.listenerRegistry;
                // Both the manager and its registry are locked, in that order, matching onDestroy
                // to avoid lock-order deadlocks.
                synchronized (listenerRegistry) {
                    listenerRegistry.logger.d("registerListener");
                    if (installStateListener == null) {
                        throw new NullPointerException("Registered Play Core listener should not be null.");
                    }
                    listenerRegistry.listeners.add(installStateListener);
                    // refresh is called after every add or remove so the registry picks up the
                    // changed listener set.
                    listenerRegistry.refresh();
                }
            }
        }

        // Runs last, after the listener is registered, so a state change reported by the check is
        // not missed.
        checkForUpdate(false);
    }

    /**
     * Does nothing unless a listener is set and the last stored install status is 11; the listener
     * is cast to MainActivity, so any other listener type throws.
     */
    public static void showRestartSnackbar(InAppUpdateManager instance) {
        if (instance.updateListener != null) {
            MainActivity mainActivity = (MainActivity) instance.updateListener;
            zza state = (zza) instance.installState.value;
            // status 11: the update has been downloaded
            if (state != null && state.a == 11) {
                SnackbarWrapper snackbar = SnackbarWrapper.make(mainActivity.getWindow().getDecorView().findViewById(android.R.id.content), mainActivity.getString(R.string.update_downloaded), -2);
                snackbar.setAction(mainActivity.getString(R.string.restart_btn), new MultiClickListener(mainActivity, 2));

                snackbar.show();
            }
        }
    }

    /**
     * Delivers the result on the main executor; notifyListeners is called right after adding, so a
     * task already complete still reports.
     */
    public final void checkForUpdate(boolean showAllways) {
        TaskCompletion appUpdateInfoTask = appUpdateManager.getUpdateInfo();

        UpdateInfoCallback result = new UpdateInfoCallback(this, showAllways);

        TaskExecutor executor = ExecutorHolder.mainExecutor;
        ((SdkHelper) appUpdateInfoTask.listenerQueue).add(new TaskListenerWrapper(executor, result));
        appUpdateInfoTask.notifyListeners();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        // Re-checking on every resume picks up downloads that finished while the app was in the
        // background.
        if (checkOnResume) {
            TaskCompletion appUpdateInfoTask = appUpdateManager.getUpdateInfo();

            WallpaperCallback result = new WallpaperCallback(this, 26);

            TaskExecutor executor = ExecutorHolder.mainExecutor;
            ((SdkHelper) appUpdateInfoTask.listenerQueue).add(new TaskListenerWrapper(executor, result));
            appUpdateInfoTask.notifyListeners();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        // Unregisters on destroy so the shared registry does not keep this activity alive through
        // the listener.
        if (appUpdateManager != null) {
            if (installStateListener != null) {
                synchronized (appUpdateManager) {
                    ListenerRegistry listenerRegistry = appUpdateManager.listenerRegistry;
                    synchronized (listenerRegistry) {
                        listenerRegistry.logger.d("unregisterListener");
                        listenerRegistry.listeners.remove(installStateListener);
                        listenerRegistry.refresh();
                    }
                }
            }
        }
    }

}
