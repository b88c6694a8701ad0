package animation;

/** Told the value or the failure of a finished animation task. */
public interface ResultListener {
    /**
     * result is either the task's value or its failure, depending on the set the listener was
     * added to.
     */
    void onResult(Object result);
}
