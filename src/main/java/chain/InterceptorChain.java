package chain;

/** A stage that says whether it is ready and whether it is done. */
public interface InterceptorChain {
    /**
     * These are two separate queries; nothing here ties one answer to the other.
     */
    boolean isReady();

    boolean isDone();
}
