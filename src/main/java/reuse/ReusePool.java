package reuse;

import java.util.ArrayDeque;
import java.util.Queue;

/** Queue of released objects kept for reuse. */
public final class ReusePool {
    /**
     * ArrayDeque keeps FIFO order and rejects null elements.
     */
    public final Queue queue = new ArrayDeque();
    public final int kind;

    public ReusePool(int kind) {
        this.kind = kind;
    }
}
