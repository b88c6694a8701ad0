/*
 * Packs many unrelated small jobs into one Runnable: run() switches on taskId and casts target to
 * the type that job expects, so each id must be paired with a matching target or the cast fails
 * with ClassCastException. Jobs range from listener delivery and resource release to split-pack
 * cleanup and wallpaper screen updates. Jobs that touch views or show toasts belong on the main
 * thread, job 17 refuses the main thread and job 2 blocks until interrupted, so the caller picks
 * the thread. Job 17 chains to job 16 by wrapping itself as the target.
 */
package animation;

import app.splitinstall.CleanupListener;
import app.splitinstall.DownloadConfig;
import app.splitinstall.PackInfo;
import app.splitinstall.SplitInstallListener;
import app.splitinstall.SplitInstallManager;

import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.Toast;

import com.facebook.ads.MediaView;
import com.facebook.ads.internal.dynamicloading.DynamicLoaderFactory;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import dark.black.live.wallpapers.Activity.AutoWallpaperChangerActivity;
import dark.black.live.wallpapers.Activity.PureBlackActivity;
import dark.black.live.wallpapers.Activity.SetAsActivity;
import dark.black.live.wallpapers.Activity.SettingsActivity;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.Activity.WatchTutorialActivity;
import dark.black.live.wallpapers.BlackWallpaperApplication;
import dark.black.live.wallpapers.R;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

import ads.InterstitialAdListener;

import app.home.HomeAdapter;
import app.listeners.GlideImageListener;
import app.listeners.PureBlackClickListener;
import app.listeners.WallpaperSetCallback;
import tasks.DelayedTask;
import app.listing.ListingHolder;
import app.listing.MenuFragment;
import app.listing.WallpaperListFragment;

import appupdate.Provider;

import fragments.FragmentHolder;

import sources.Task;
import sources.TaskGroup;

import app.wallpaper.LiveWallpaperEngine;

import com.google.android.datatransport.runtime.logging.Logging;

import actions.ActionCallback;

import holders.ResourceHolder;
import media.Resource;

import logging.LogHelper;

import rewarded.RewardedAdHolder;

import snackbar.TaskHolder;
import threads.ThreadFlagHolder;

import common.CleanupTask;
import common.ReferenceCleaner;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.Executor;

public final class TaskRunnable implements Runnable {
    /**
     * Selects the branch in run(); ids 0 to 26 have named cases and any other value takes the
     * default list reload.
     */
    public final int taskId;
    /**
     * Cast per branch; for id 16 it is another TaskRunnable whose own target is the
     * SettingsActivity.
     */
    public final Object target;

    public TaskRunnable(Object target, int taskId) {
        this.taskId = taskId;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.taskId) {
            case 0:
                // A task with no result yet does nothing; a result with a non-null value goes to
                // success listeners, otherwise its exception goes to failure listeners.
                if (((LottieTask) this.target).result != null) {
                    LottieResult lottieResult = ((LottieTask) this.target).result;
                    Object obj = lottieResult.value;
                    if (obj != null) {
                        LottieTask lottieTask = (LottieTask) this.target;
                        // Listeners are copied under the task's lock and the copy is iterated, so
                        // a listener that adds or removes listeners during its callback cannot
                        // break the loop; callbacks still run while the lock is held.
                        synchronized (lottieTask) {
                            Iterator it = new ArrayList<>(lottieTask.successListeners).iterator();
                            while (it.hasNext()) {
                                ((ResultListener) it.next()).onResult(obj);
                            }
                        }
                        return;
                    }
                    LottieTask lottieTask2 = (LottieTask) this.target;
                    Throwable th = lottieResult.exception;
                    synchronized (lottieTask2) {
                        ArrayList arrayList = new ArrayList(lottieTask2.failureListeners);
                        // With no failure listener the error is only logged as a warning, not
                        // thrown.
                        if (arrayList.isEmpty()) {
                            LogHelper.warning("Lottie encountered an error but no failure listener was added:", th);
                            return;
                        }
                        Iterator it2 = arrayList.iterator();
                        while (it2.hasNext()) {
                            ((ResultListener) it2.next()).onResult(th);
                        }
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                com.bumptech.glide.RequestManager manager = (com.bumptech.glide.RequestManager) this.target;
                // Glide's RequestManager.onStart resumes the manager's paused requests.
                manager.onStart();
                return;
            case 2:
                ReferenceCleaner referenceCleaner = (ReferenceCleaner) this.target;
                // Blocks on the reference queue until interrupted, so it must run on its own
                // dedicated thread. An interrupt keeps the flag set and ends the loop.
                while (true) {
                    try {
                        // Each dequeued entry is cast to CleanupTask and handed to cleanUp before
                        // the next wait.
                        referenceCleaner.cleanUp((CleanupTask) referenceCleaner.queue.remove());
                    } catch (InterruptedException unused) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            case 3:
                ((MediaView) this.target).removeAllViews();
                ((MediaView) this.target).mAdComponentViewApi = null;
                // Rebuilds the media view after its children were removed and the old component
                // API cleared: a new API comes from the dynamic loader for the original context,
                // is attached, and only then initialized with the same constructor params and this
                // view.
                MediaView mediaView = (MediaView) this.target;
                mediaView.mMediaViewApi = DynamicLoaderFactory.makeLoader(mediaView.mConstructorParams.getContext()).createMediaViewApi();
                MediaView mediaView2 = (MediaView) this.target;
                mediaView2.attachAdComponentViewApi(mediaView2.mMediaViewApi);
                ((MediaView) this.target).mMediaViewApi.initialize(((MediaView) this.target).mConstructorParams, (MediaView) this.target);
                return;
            case 4:
                RewardedAdHolder rewardedAdHolder = (RewardedAdHolder) this.target;
                // Stores whatever the load callback's onSuccess returns as the ad's callback.
                rewardedAdHolder.rewardedAdCallback = rewardedAdHolder.adLoadCallback.onSuccess(rewardedAdHolder);
                return;
            case 5:
                // Catching Exception keeps a failing job from ending the executing thread; it is
                // logged instead, while Errors still propagate.
                try {
                    ((Runnable) this.target).run();
                    return;
                } catch (Exception e) {
                    Logging.e("Executor", "Background execution failure.", e);
                    return;
                }
            case 6:
                TaskGroup taskGroup = (TaskGroup) this.target;
                // Every task is released before the shared resource.
                for (Task task : taskGroup.tasks) {
                    task.release();
                }
                ResourceHolder resourceHolder = taskGroup.resourceHolder;
                Resource resource = (Resource) resourceHolder.resource;
                if (resource != null) {
                    resource.release();
                    // Clearing the reference makes a second run skip the release; a null resource
                    // just returns.
                    resourceHolder.resource = null;
                    return;
                }
                return;
            case 7:
                ((TaskHolder) this.target).target.execute();
                return;
            case 8:
                DownloadConfig splitInstallSessionManager = (DownloadConfig) this.target;
                // Walks each pack directory; a null listFiles() result (not a directory or
                // unreadable) skips it.
                Iterator<File> it3 = splitInstallSessionManager.getPackDirectories().iterator();
                while (it3.hasNext()) {
                    File next = it3.next();
                    if (next.listFiles() != null) {
                        DownloadConfig.cleanOldVersions(next);
                        // After old versions are cleaned, the newest remaining version is compared
                        // with the app's current version.
                        long b = DownloadConfig.getLatestVersion(next, false);
                        if (splitInstallSessionManager.versionProvider.currentVersion() != b) {
                            // A mismatch drops a stale.tmp marker in the newest version's folder:
                            // current version 5 with newest folder 4 creates next/4/stale.tmp.
                            // createNewFile leaves an existing marker as is, and a write failure
                            // is only logged.
                            File file = new File(new File(next, String.valueOf(b)), "stale.tmp");
                            try {
                                file.createNewFile();
                            } catch (IOException unused2) {
                                DownloadConfig.logger.warn("Could not write staleness marker.");
                            }
                        }
                        // Listing again sees the folders left after cleanup, and each one is
                        // cleaned in turn.
                        File[] listFiles = next.listFiles();
                        for (File listFile : listFiles) {
                            DownloadConfig.cleanOldVersions(listFile);
                        }
                    }
                }
                return;
            case 9:
                SplitInstallListener splitInstallListener = (SplitInstallListener) this.target;
                // The manager here and the executor later are fetched from providers at run time,
                // not held.
                SplitInstallManager splitInstallManager = (SplitInstallManager) ((Provider) splitInstallListener.managerProvider).get();
                DownloadConfig splitInstallSessionManager2 = splitInstallListener.sessionManager;
                // getClass() only forces a NullPointerException when the session manager is null,
                // before any scanning starts.
                splitInstallSessionManager2.getClass();
                HashMap hashMap = new HashMap<>();
                HashMap<String, PackInfo> packInfos = new HashMap<>();
                try {
                    Iterator<File> it4 = splitInstallSessionManager2.getPackDirectories().iterator();
                    while (it4.hasNext()) {
                        File next2 = it4.next();
                        String packPath = splitInstallSessionManager2.getPackPath(next2.getName());
                        PackInfo packInfo = null;
                        if (packPath != null) {
                            File file2 = new File(packPath, "assets");
                            // A pack is kept only when it has a path containing an assets
                            // directory; a missing assets directory is logged and the pack left
                            // out.
                            if (file2.isDirectory()) {
                                packInfo = new PackInfo(packPath, file2.getCanonicalPath());
                            } else {
                                DownloadConfig.logger.warn("Failed to find assets directory: %s", file2);
                            }
                        }
                        if (packInfo != null) {
                            packInfos.put(next2.getName(), packInfo);
                        }
                    }
                } catch (IOException e2) {
                    DownloadConfig.logger.warn("Could not process directory while scanning installed packs: %s", e2);
                }
                Iterator<String> it5 = packInfos.keySet().iterator();
                while (it5.hasNext()) {
                    String str = it5.next();
                    // Each kept pack name maps to its stored state, and this map is what syncPacks
                    // receives.
                    hashMap.put(str, splitInstallSessionManager2.getPackState(str));
                }
                com.google.android.gms.tasks.Task syncTask = splitInstallManager.syncPacks(hashMap);
                Executor executor = (Executor) ((Provider) splitInstallListener.executorProvider).get();
                DownloadConfig splitInstallSessionManager3 = splitInstallListener.sessionManager;
                splitInstallSessionManager3.getClass();
                // Success is handled on the provided executor by ActionCallback id 9 for the
                // session manager, failure by the shared CleanupListener.
                syncTask.addOnSuccessListener(executor, new ActionCallback(splitInstallSessionManager3, 9));
                syncTask.addOnFailureListener((Executor) ((Provider) splitInstallListener.executorProvider).get(), CleanupListener.INSTANCE);
                return;
            // The ThreadLocal flag becomes TRUE only for the thread that runs this job.
            case 10:
                ((ThreadLocal) ((ThreadFlagHolder) this.target).flag).set(Boolean.TRUE);
                return;
            case 11:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                if (appStartTrace.k == null) {
                    appStartTrace.q = true;
                    return;
                }
                return;
            case 12:
                DiscreteScrollView discreteScrollView = (DiscreteScrollView) this.target;
                discreteScrollView.b();
                return;
            case 13:
                try {
                    // Failures while dismissing the dialog or showing the button are printed and
                    // swallowed, so the success toast still shows.
                    if (((AutoWallpaperChangerActivity) this.target).progressDialog != null) {
                        ((AutoWallpaperChangerActivity) this.target).progressDialog.dismiss();
                    }
                    if (((AutoWallpaperChangerActivity) this.target).disableButton != null) {
                        ((AutoWallpaperChangerActivity) this.target).disableButton.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e3) {
                    e3.printStackTrace();
                }
                Toast.makeText((AutoWallpaperChangerActivity) this.target, R.string.success, Toast.LENGTH_SHORT).show();
                return;
            case 14:
                PureBlackActivity pureBlackActivity = ((PureBlackClickListener) this.target).activity;
                DisplayMetrics displayMetrics = new DisplayMetrics();
                // getRealMetrics includes system bar areas, so the bitmap covers the whole
                // physical screen, for example 1080×2340 pixels.
                pureBlackActivity.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
                int width = displayMetrics.widthPixels;
                int height = displayMetrics.heightPixels;
                WallpaperManager instance = WallpaperManager.getInstance(pureBlackActivity.getBaseContext());
                // A freshly created bitmap starts with every pixel zero and is used as is;
                // ARGB_4444 takes two bytes per pixel.
                Bitmap createBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444);
                int option = pureBlackActivity.pureOption;
                // pureOption picks the target: 0 home, 1 lock, 2 both. Each branch hides the
                // loader and shows its toast; the wallpaper call runs only on API 24 (N) and
                // later, and an IOException is just printed.
                if (option == 0) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            com.google.android.gms.ads.internal.util.WallpaperSetter.setHomeScreen(instance, createBitmap);
                        } catch (IOException e4) {
                            e4.printStackTrace();
                        }
                    }
                    pureBlackActivity.findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(pureBlackActivity, R.string.set_home_success, Toast.LENGTH_SHORT).show();
                } else if (option == 1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            com.google.android.gms.ads.internal.util.WallpaperSetter.setLockScreen(instance, createBitmap);
                        } catch (IOException e5) {
                            e5.printStackTrace();
                        }
                    }
                    pureBlackActivity.findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(pureBlackActivity, R.string.set_lock_success, Toast.LENGTH_SHORT).show();
                } else if (option == 2) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        try {
                            com.google.android.gms.ads.internal.util.WallpaperSetter.setHomeAndLockScreen(instance, createBitmap);
                        } catch (IOException e6) {
                            e6.printStackTrace();
                        }
                    }
                    pureBlackActivity.findViewById(R.id.loading).setVisibility(View.GONE);
                    Toast.makeText(pureBlackActivity, R.string.set_both_success, Toast.LENGTH_SHORT).show();
                }
                // These two flags are set for every option, including values outside 0 to 2 that
                // set nothing.
                PureBlackActivity.backPressedOnce = true;
                BlackWallpaperApplication.instance.interstitialLoading = true;
                return;
            case 15:
                ((SetAsActivity) ((WallpaperSetCallback) ((com.facebook.ads.internal.dynamicloading.WorkerThread) this.target).e).activity).findViewById(R.id.loading).setVisibility(View.GONE);
                Toast.makeText((SetAsActivity) ((WallpaperSetCallback) ((com.facebook.ads.internal.dynamicloading.WorkerThread) this.target).e).activity, R.string.success, Toast.LENGTH_SHORT).show();
                return;
            // Hides the loading view and shows a success toast on the SetAsActivity reached from
            // the worker through its WallpaperSetCallback.
            case 16:
                SettingsActivity settingsActivity = (SettingsActivity) ((TaskRunnable) this.target).target;
                Toast.makeText(settingsActivity, settingsActivity.getString(R.string.clear_cache_success), Toast.LENGTH_SHORT).show();
                return;
            case 17:
                // Glide.get only obtains the singleton; the looper check that follows makes the
                // main thread an error.
                com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get((SettingsActivity) this.target);
                if (Looper.myLooper() != Looper.getMainLooper()) {
                    // Disk clearing runs on this background thread, then the toast is posted to
                    // the UI thread as job 16 with this runnable as its target.
                    glide.clearDiskCache();
                    ((SettingsActivity) this.target).runOnUiThread(new TaskRunnable(this, 16));
                    return;
                }
                // Running job 17 on the main thread throws IllegalArgumentException before any
                // cache work.
                throw new IllegalArgumentException("You must call this method on a background thread");
            case 18:
                try {
                    // The showcase opens only when the remote logic flag allows it and the
                    // activity still has one pending; any exception is printed.
                    if (ControllerSingleton.getInstance().getDataList().getLogic().is_Showcaseshow() && ((ThumbImageActivity) ((GlideImageListener) this.target).owner).showcasePending) {
                        ThumbImageActivity.showShowcase((ThumbImageActivity) ((GlideImageListener) this.target).owner);
                        return;
                    }
                    return;
                } catch (Exception e7) {
                    e7.printStackTrace();
                    return;
                }
            case 19:
                // The interstitial flag is set before the screen steps, so it stays set even if a
                // later step throws.
                BlackWallpaperApplication.instance.interstitialLoading = true;
                ((ThumbImageActivity) ((WallpaperSetCallback) ((com.facebook.ads.internal.dynamicloading.WorkerThread) this.target).e).activity).findViewById(R.id.rlProgress).setVisibility(View.GONE);
                ((ThumbImageActivity) ((WallpaperSetCallback) ((com.facebook.ads.internal.dynamicloading.WorkerThread) this.target).e).activity).postDelayedAction(700);
                Toast.makeText((ThumbImageActivity) ((WallpaperSetCallback) ((com.facebook.ads.internal.dynamicloading.WorkerThread) this.target).e).activity, ((ThumbImageActivity) ((WallpaperSetCallback) ((com.facebook.ads.internal.dynamicloading.WorkerThread) this.target).e).activity).getString(R.string.wall_applied), Toast.LENGTH_SHORT).show();
                return;
            case 20:
                // A finishing activity is skipped so no state update lands on a screen being torn
                // down.
                if (!((ThumbImageActivity) this.target).isFinishing()) {
                    ((ThumbImageActivity) this.target).updateState(false);
                    return;
                }
                return;
            case 21:
                ((VideoActivity) this.target).playVideo();
                return;
            case 22:
                // Immersive mode with hidden navigation is applied only while the activity is not
                // finishing; the two flags combine with bitwise OR.
                if (!((WatchTutorialActivity) this.target).isFinishing()) {
                    ((WatchTutorialActivity) this.target).getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_IMMERSIVE);
                    return;
                }
                return;
            case 23:
                try {
                    // A missing adapter, holder, pager or category list, or an empty list, stops
                    // the auto-scroll step.
                    if (((HomeAdapter) this.target).carouselAdapter == null || ((HomeAdapter) this.target).categoryCarouselHolder == null || ((HomeAdapter) this.target).categoryCarouselHolder.pager == null || ((HomeAdapter) this.target).categories == null || ((HomeAdapter) this.target).categories.size() <= 0) {
                        return;
                    }
                    // On the last item the carousel wraps: with 5 items at position 4, 5 == 4 + 1,
                    // so it passes 25 to setMillisecondsPerInch and scrolls back to 0; from
                    // position 2 it moves on to 3.
                    if (((HomeAdapter) this.target).carouselAdapter.getItemCount() == ((HomeAdapter) this.target).categoryCarouselHolder.pager.getCurrentPosition() + 1) {
                        ((HomeAdapter) this.target).categoryCarouselHolder.pager.setMillisecondsPerInch(25.0f);
                        ((HomeAdapter) this.target).categoryCarouselHolder.pager.smoothScrollToPosition(0);
                        return;
                    }
                    HomeAdapter homeAdapter = (HomeAdapter) this.target;
                    homeAdapter.categoryCarouselHolder.pager.smoothScrollToPosition(homeAdapter.categoryCarouselHolder.pager.getCurrentPosition() + 1);
                    return;
                } catch (Exception e8) {
                    e8.printStackTrace();
                    return;
                }
            case 24:
                LiveWallpaperEngine liveWallpaperEngine = (LiveWallpaperEngine) this.target;
                // The frame counter is advanced before drawing, so drawFrame sees the new count.
                liveWallpaperEngine.ShowFrame++;
                liveWallpaperEngine.drawFrame();
                return;
            case 25:
                BlackWallpaperApplication application = ((InterstitialAdListener) this.target).application;
                application.loadAdManagerInterstitial();
                return;
            case 26:
                // Nothing happens unless the fragment has both a context and a progress view.
                if (((ListingHolder) this.target).fragment.context != null && ((ListingHolder) this.target).fragment.progressView != null) {
                    try {
                        ((ListingHolder) this.target).fragment.progressView.setVisibility(View.GONE);
                        Toast.makeText(((ListingHolder) this.target).fragment.context, ((ListingHolder) this.target).fragment.context.getResources().getString(R.string.wall_applied), Toast.LENGTH_SHORT).show();
                        MenuFragment menuFragment = ((ListingHolder) this.target).fragment;
                        // new Handler() binds to the current thread's Looper, so this job must run
                        // on a thread that has one; DelayedTask id 2 then runs after this job
                        // returns.
                        new Handler().post(new DelayedTask(menuFragment, 2));
                        return;
                    } catch (Exception e9) {
                        e9.printStackTrace();
                        return;
                    }
                }
                return;
            default:
                try {
                    // Any id without its own case reaches this reload, with target expected to be
                    // a FragmentHolder.
                    WallpaperListFragment.reload((WallpaperListFragment) ((FragmentHolder) this.target).fragment);
                    return;
                } catch (Exception e10) {
                    e10.printStackTrace();
                    return;
                }
        }
    }
}
