/*
 * Supplies an object for a component container, choosing one of two behaviours by kind. With kind
 * 0 it builds a LibraryVersion that pairs the stored name with a string read from the platform,
 * and a selector held on the source object picks which value is read. Any other kind passes the
 * container to the factory of a stored ComponentDescriptor and wraps that call in a named trace
 * section. The source field must match the kind, or the casts fail.
 */
package app.support;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Trace;

import com.google.firebase.FirebaseCommonRegistrar;

import app.component.InstanceFactory;
import components.ComponentContainer;
import components.ComponentDescriptor;

public final class VersionInfoProvider implements InstanceFactory {
    /**
     * 0 selects the platform-value path; every other value selects the traced delegation path.
     */
    public final int kind;
    public final String name;
    /**
     * A PlatformValueReader when kind is 0, otherwise a ComponentDescriptor; it is cast on each
     * call, not when it is stored.
     */
    public final Object source;

    public VersionInfoProvider(String libraryName, Object provider, int kind) {
        this.kind = kind;
        this.name = libraryName;
        this.source = provider;
    }

    @Override
    public final Object provideVersionInfo(ComponentContainer container) {
        switch (kind) {
            case 0: {
                String libraryName = this.name;
                PlatformValueReader valueReader = (PlatformValueReader) source;
                Context context = (Context) container.get(Context.class);
                String value;
                // The selector c on the source picks which value to read. Branches 26 and 28 and
                // the default fall back to an empty string when nothing is found.
                switch (((com.applovin.exoplayer2.m.t_2) valueReader).c) {
                    case 26: {
                        // Target SDK level as decimal text, so 33 becomes "33"; the value is empty
                        // when the application info is missing.
                        ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.targetSdkVersion);
                            break;
                        }
                        value = "";
                        break;
                    }
                    case 27:
                        value = FirebaseCommonRegistrar.a(context);
                        break;
                    case 28: {
                        // Form factor checks run in order and the first match wins, so a device
                        // reporting both television and watch features yields "tv". Automotive is
                        // checked only from API 23 (M), and embedded only from API 26 (O).
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            break;
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            break;
                        }
                        if (sdkInt >= Build.VERSION_CODES.M && context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            break;
                        }
                        if (sdkInt >= Build.VERSION_CODES.O && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            break;
                        }
                        value = "";
                        break;
                    }
                    default: {
                        // The installer package name is null when the installing source is
                        // unknown, and then the value is empty.
                        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
                        if (installerPackageName != null) {
                            value = FirebaseCommonRegistrar.b(installerPackageName);
                            break;
                        }
                        value = "";
                        break;
                    }
                }
                return new LibraryVersion(libraryName, value);
            }
            default: {
                String name = this.name;
                ComponentDescriptor registration = (ComponentDescriptor) source;
                try {
                    // The section is labelled with the stored name. The finally block ends it even
                    // when the factory throws, so begin and end calls stay paired on this thread.
                    Trace.beginSection(name);
                    return ((InstanceFactory) registration.factory).provideVersionInfo(container);
                } finally {
                    Trace.endSection();
                }
            }
        }
    }
}
