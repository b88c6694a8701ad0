package executor;

/** Handles what a background task threw. */
public interface ErrorHandler {
    /**
     * Receives whatever the task threw, errors included, not only exceptions.
     */
    void onUncaughtThrowable(Throwable throwable);
}
