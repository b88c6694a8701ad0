/*
 * Keeps the install-state listeners of one update client in a hash set, so adding the same
 * listener twice stores it only once.
 */
package app.update;

import android.content.Context;

import com.google.android.play.core.install.InstallStateUpdatedListener;

import java.util.HashSet;
import java.util.Set;

/** The install-state listeners of one update client. */
public final class InstallListenerRegistry {
    public final Context context;
    public final Set<InstallStateUpdatedListener> listeners = new HashSet<>();

    public InstallListenerRegistry(Context context) {
        this.context = context;
    }
}
