package review;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import app.update.UpdateService;
import appupdate.PlayLogger;
import playcore.ServiceTask;
import playtasks.TaskCompletion;

/**
 * The in-app review client, on the Play review API. Its connection runs review requests and is
 * null when the Play Store app is missing.
 */
public final class ReviewService {
    public static final PlayLogger logger = new PlayLogger("ReviewService");
    public final String packageName;
    public final ReviewManager manager;
    public final ReviewService connection;

    public ReviewService(Context context) {
        this.packageName = context.getPackageName();
        this.manager = ReviewManagerFactory.create(context);
        // connection points to this object only when the Play Store app is installed; otherwise it
        // is null.
        this.connection = UpdateService.isPlayStoreInstalled(context) ? this : null;
    }

    /**
     * Runs the task at once on the calling thread, and the task completes its own completion.
     */
    public void execute(ServiceTask task, TaskCompletion completion) {
        task.run();
    }

    /**
     * The returned Task finishes when the flow ends, whether or not a review was left.
     */
    public Task<Void> launchReviewFlow(Activity activity, ReviewInfo reviewInfo) {
        return manager.launchReviewFlow(activity, reviewInfo);
    }
}
