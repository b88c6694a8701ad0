package model;

import java.util.ArrayDeque;

/** Pooled lookup key for a model in the model cache; equal models give equal keys. */
public final class LoadKey {
    public static final ArrayDeque pool = new ArrayDeque();
    public Object model;

    public static LoadKey obtain(Object model) {
        LoadKey key;
        // The pool is shared across threads, so polling it is locked.
        synchronized (pool) {
            key = (LoadKey) pool.poll();
        }
        if (key == null) {
            key = new LoadKey();
        }
        // model must not be null, since equals and hashCode call it.
        key.model = model;
        return key;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof LoadKey && model.equals(((LoadKey) o).model);
    }

    @Override
    public int hashCode() {
        return model.hashCode();
    }
}
