/*
 * Routes lifecycle events to InAppUpdateManager without reflection: ON_RESUME calls onResume,
 * ON_DESTROY calls onDestroy, and other events, as well as the onAny pass, do nothing.
 */
package dark.black.live.wallpapers.inAppUpdate;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class InAppUpdateManager_LifecycleAdapter implements GeneratedAdapter {

    public final InAppUpdateManager mReceiver;

    public InAppUpdateManager_LifecycleAdapter(InAppUpdateManager receiver) {
        this.mReceiver = receiver;
    }

    @Override
    public final void callMethods(LifecycleOwner owner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_RESUME) {
            // With a logger present, approveCall must allow the call, which keeps a method from
            // running twice for one event; without a logger the method always runs.
            if (!hasLogger || logger.approveCall("onResume", 1)) {
                mReceiver.onResume();
            }
            return;
        }
        if (event == Lifecycle.Event.ON_DESTROY) {
            if (!hasLogger || logger.approveCall("onDestroy", 1)) {
                mReceiver.onDestroy();
            }
            return;
        }
    }
}
