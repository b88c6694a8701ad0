package com.bumptech.glide;

import android.content.ComponentName;
import android.content.pm.PackageManager;

import com.google.android.gms.tasks.TaskExecutors;

import appupdate.InstanceProvider;

/** Play Core graph helpers: the main-thread executor provider, component enabling and the provides check. */
public final class PlayCoreGraphUtils {
    public static final InstanceProvider MAIN_THREAD_EXECUTOR = () -> TaskExecutors.MAIN_THREAD;

    private PlayCoreGraphUtils() {}

    /** Enables a service the app declares; an undeclared one is left alone. */
    public static void enableService(PackageManager packageManager, ComponentName component) {
        try {
            // This lookup throws NameNotFoundException for an undeclared service, so the enable
            // call below is skipped.
            packageManager.getServiceInfo(component, 0);
            // DONT_KILL_APP keeps the app's process running when the component state changes.
            packageManager.setComponentEnabledSetting(component, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
        } catch (PackageManager.NameNotFoundException e) {
            // not declared in the manifest
        }
    }

    /**
     * A null from a provider fails at once here instead of entering the graph.
     */
    public static void checkProvided(Object provided) {
        if (provided == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
    }
}
