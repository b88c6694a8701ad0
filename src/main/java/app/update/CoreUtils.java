/*
 * Collects static helpers and a base class for component lookup. Tracing runs only when
 * Platform.apiLevel is at least JELLY_BEAN_MR2 (18), the level where Trace appeared. Logging uses
 * one fixed tag and writes only when that level is loggable. Failed argument and null checks
 * throw. Coroutine exceptions go to the context's own handler or to the global one. Subclasses
 * supply getProvider and getSetProvider, which get and getSet use to resolve a class.
 */
package app.update;

import android.os.Build;
import android.os.Trace;
import android.util.Log;

import checks.NullChecks;
import util.Platform;
import components.ComponentContainer;
import components.ComponentLookup;
import componentsets.SetContainer;
import kotlin.ExceptionsKt;
import kotlin.coroutines.CoroutineContext;
import dark.black.live.wallpapers.R;
import kotlinx.coroutines.internal.CoroutineExceptionHandlerImpl_commonKt;
import loader.SharedLoader;
import providers.ComponentProvider;

import java.util.Set;

import kotlinx.coroutines.CoroutineExceptionHandler;

public abstract class CoreUtils implements ComponentLookup, ComponentContainer, SetContainer {
    public static SharedLoader sharedLoader;
    public static String[] names;
    public static final int[] flowLayoutAttrs = {android.R.attr.gravity, R.attr.flChildSpacing, R.attr.flChildSpacingForLastRow, R.attr.flFlow, R.attr.flMaxRows, R.attr.flMinChildSpacing, R.attr.flRowSpacing, R.attr.flRowVerticalGravity, R.attr.flRtl, com.google.android.material.R.attr.itemSpacing, com.google.android.material.R.attr.lineSpacing};
    public static final int[] rvpAttrs = {R.attr.rvp_flingFactor, R.attr.rvp_inertia, R.attr.rvp_millisecondsPerInch, R.attr.rvp_singlePageFling, R.attr.rvp_triggerOffset};
    public static final int[] mclvAttrs = {R.attr.mclv_duration, R.attr.mclv_first_color, R.attr.mclv_rate_first_round, R.attr.mclv_second_color, R.attr.mclv_start_angle, R.attr.mclv_stroke_width, R.attr.mclv_three_color};

    /**
     * Must pair with an earlier beginTrace on the same thread. Both methods check the same level,
     * so a begin and its end stay balanced.
     */
    public static void endTrace() {
        if (Platform.apiLevel >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.endSection();
        }
    }

    /**
     * Prefers the handler stored in the context. If there is none, or if looking it up or running
     * it throws, the exception goes to the global uncaught handler instead.
     */
    public static final void handleCoroutineException(CoroutineContext context, Throwable exception) {
        NullChecks.checkParameter(context, "context");
        try {
            CoroutineExceptionHandler coroutineExceptionHandler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if (coroutineExceptionHandler != null) {
                coroutineExceptionHandler.handleException(context, exception);
                return;
            }
        } catch (Throwable th) {
            // If the handler rethrew the same exception, it is passed on as it is. Otherwise the
            // new failure becomes the cause of a wrapper, and the original is attached as
            // suppressed, so neither is lost.
            if (exception != th) {
                RuntimeException wrapped = new RuntimeException("Exception while trying to handle coroutine exception", th);
                ExceptionsKt.addSuppressed(wrapped, exception);
                exception = wrapped;
            }
            CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
            return;
        }
        CoroutineExceptionHandlerImpl_commonKt.handleUncaughtCoroutineException(context, exception);
    }

    /**
     * isLoggable defaults to INFO, so verbose messages stay silent unless the tag's level is
     * lowered.
     */
    public static void logVerbose(String str) {
        if (Log.isLoggable("InstallReferrerClient", Log.VERBOSE)) {
            Log.v("InstallReferrerClient", str);
        }
    }

    /**
     * WARN is above the default INFO level, so warnings are written unless the tag's level is
     * raised.
     */
    public static void logWarning(String str) {
        if (Log.isLoggable("InstallReferrerClient", Log.WARN)) {
            Log.w("InstallReferrerClient", str);
        }
    }

    @Override
    public Set getSet(Class cls) {
        return (Set) getSetProvider(cls).get();
    }

    @Override
    public Object get(Class cls) {
        // A class with no registered provider yields null instead of throwing.
        ComponentProvider provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }

    /**
     * The message comes first and the condition second.
     */
    public static void checkArgument(String str, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(str);
        }
    }

    public static void checkNotNull(Object obj) {
        if (obj == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    public static void beginTrace(String str) {
        if (Platform.apiLevel >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
            Trace.beginSection(str);
        }
    }
}
