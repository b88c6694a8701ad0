/*
 * Runs one of five MainActivity actions, picked by the mode given at construction: the in-app
 * review request, resetting backPressedOnce, sending the messaging token once, handling the launch
 * intent's extras, or asking for notification permission.
 */
package app.listeners;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import appupdate.PlayLogger;
import appupdate.ReferrerCallback;
import app.support.WallpaperCallback;
import dark.black.live.wallpapers.Activity.MainActivity;
import playcore.PlayCoreException;
import playcore.ServiceTask;
import playtasks.PendingTask;
import playtasks.TaskCompletion;
import review.ReviewService;

public final class MainActivityRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public MainActivityRunnable(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                // Request the in-app review flow.
                final Context applicationContext = activity.getApplicationContext();
                // Falls back to the activity itself when no application context is available.
                final Context context = applicationContext == null ? activity : applicationContext;
                // The new wrapper is also stored in activity.updateHelper, and its service is read
                // back as the ReviewService used below.
                final ReviewService reviewService =
                        (ReviewService) (activity.updateHelper = new ReferrerCallback(new ReviewService(context))).service;
                final PlayLogger logger = ReviewService.logger;
                logger.info("requestInAppReview (%s)", reviewService.packageName);
                PendingTask pendingTask;
                // Without a Play Store connection, a task that has already failed with a
                // PlayCoreException is built, so the listener attached below runs in both cases.
                if (reviewService.connection == null) {
                    logger.error("Play Store app is either not installed or not the official version");
                    final PlayCoreException exception = new PlayCoreException(-1, 2);
                    pendingTask = new PendingTask();
                    pendingTask.setException(exception);
                } else {
                    final TaskCompletion completion = new TaskCompletion();
                    reviewService.connection.execute(new ServiceTask(reviewService, completion, completion, 3), completion);
                    pendingTask = completion.task;
                }
                pendingTask.addOnCompleteListener(new androidx.core.view.inputmethod.ReviewFlowLauncher(activity, 21));
                break;
            }

            case 1:
                activity.backPressedOnce = 0;
                break;
            case 2: {
                // A failure while reading the flag is only printed; the token is then fetched
                // anyway.
                try {
                    // Skip if the FCM token was already sent.
                    if (activity.prefs != null && activity.prefs.preferences.getBoolean("fcmTokenSend", false)) {
                        return;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                Task<String> task;
                try {
                    task = FirebaseMessaging.getInstance().getToken();
                    // WallpaperCallback handles the token result when the task completes; this
                    // runnable does not wait for it.
                    task.addOnCompleteListener(new WallpaperCallback(activity, 21));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
            case 3:
                activity.handleIntentExtras(activity.getIntent());
                break;

            default:
                // Every mode outside 0 to 3 ends here.
                MainActivity.requestNotificationPermission(activity);
                break;
        }

    }
}
