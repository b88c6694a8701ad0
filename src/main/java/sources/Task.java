package sources;

/** A part of a media source that is released with it. */
public interface Task {
    /**
     * Called when its media source is released, together with the other parts of the group.
     */
    void release();
}
