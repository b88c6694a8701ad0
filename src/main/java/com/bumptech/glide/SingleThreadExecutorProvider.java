package com.bumptech.glide;

import java.util.concurrent.Executors;

import appupdate.InstanceProvider;

/** Play Core graph: provides the single background executor of the asset pack work. */
public final class SingleThreadExecutorProvider {
    /**
     * Each call creates a new executor whose single thread runs its tasks in submission order.
     */
    public static final InstanceProvider INSTANCE = Executors::newSingleThreadExecutor;

    private SingleThreadExecutorProvider() {}
}
