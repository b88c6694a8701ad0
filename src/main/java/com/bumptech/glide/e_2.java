package com.bumptech.glide;

import java.util.concurrent.Executors;

import appupdate.InstanceProvider;

/** Play Core graph: provides the single background executor of the asset pack work. */
public final class e_2 {
    public static final InstanceProvider a = Executors::newSingleThreadExecutor;

    private e_2() {}
}
