/*
 * Completion listener for a review-info request: when the request succeeds, it passes the returned
 * ReviewInfo to the review service held by the activity's update helper, which starts the in-app
 * review flow over that activity.
 */
package androidx.core.view.inputmethod;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;

import dark.black.live.wallpapers.Activity.MainActivity;
import review.ReviewService;

/** Kind 21: once the review request is answered, launches the review flow on the activity. */
public final class ReviewFlowLauncher implements OnCompleteListener<Object> {
    public final MainActivity activity;
    public final int kind;

    public ReviewFlowLauncher(MainActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onComplete(Task<Object> task) {
        // A failed task or a null updateHelper ends quietly; the kind field is not read here.
        if (task.isSuccessful() && activity.updateHelper != null) {
            ((ReviewService) activity.updateHelper.service).launchReviewFlow(activity, (ReviewInfo) task.getResult());
        }
    }
}
