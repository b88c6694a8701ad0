/*
 * Asks the review manager for a review flow and relays the outcome into completion's task: a
 * success sets the ReviewInfo as the result, a failure sets the task's exception.
 */
package playcore;

import playtasks.TaskCompletion;
import review.ReviewService;

/** A review service call; kind 3 requests a review flow and completes the task with the ReviewInfo. */
public final class ServiceTask implements Runnable {
    public final ReviewService service;
    public final TaskCompletion source;
    public final TaskCompletion completion;
    public final int kind;

    public ServiceTask(ReviewService service, TaskCompletion source, TaskCompletion completion, int kind) {
        this.service = service;
        this.source = source;
        this.completion = completion;
        this.kind = kind;
    }

    @Override
    public void run() {
        // The request is asynchronous, so run() returns at once and completion's task settles
        // later inside this listener.
        service.manager.requestReviewFlow().addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // Setting the result is what fires listeners added through
                // PendingTask.addOnCompleteListener.
                completion.task.setResult(task.getResult());
            } else {
                completion.task.setException(task.getException());
            }
        });
    }
}
