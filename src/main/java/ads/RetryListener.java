package ads;

/**
 * Called back when the no-internet dialog ({@code AppUtils.showNoInternetDialog}) is answered with Retry; the screen
 * decides what to do (for example close itself so the user can come back online and retry).
 */
public interface RetryListener {
    /**
     * Invoked on Retry; each screen supplies its own reaction.
     */
    void onRetry();
}
