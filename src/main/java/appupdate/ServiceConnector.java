/*
 * Shares one binding to a Play Store service among calls. open counts calls that have started but
 * not yet had a reply, and tasks wait in queued until onServiceConnected wraps the binder in a
 * proxy and runs them. finishTask, which a reply's callback calls, unbinds when open reaches zero.
 * All methods are synchronized, so tasks run while the lock is held.
 */
package appupdate;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

import playcore.PlayCoreException;
import tasks.TaskSource;

/**
 * Binds a Play Store service on the first call, runs the queued calls once it is connected and
 * unbinds when the last call has its reply.
 */
public final class ServiceConnector implements ServiceConnection {
    public Object service;
    private final Context context;
    private final Intent intent;
    private final Function<IBinder, Object> proxy;
    private final List<RemoteTask> queued = new ArrayList<>();
    private int open;
    private boolean bound;

    public ServiceConnector(Context context, String action, Function<IBinder, Object> proxy) {
        this.context = context;
        this.intent = new Intent(action).setPackage("com.android.vending");
        this.proxy = proxy;
    }

    public synchronized void runTask(RemoteTask task, TaskSource source) {
        open++;
        if (service != null) {
            task.run();
            return;
        }
        queued.add(task);
        // Binds only once. If bindService returns false, every waiting task fails with -9 and the
        // count resets, so the next call tries to bind again.
        if (!bound && !(bound = context.bindService(intent, this, Context.BIND_AUTO_CREATE))) {
            for (RemoteTask waiting : queued) {
                waiting.source.trySetException(new PlayCoreException(-9, 1));
            }
            queued.clear();
            open = 0;
        }
    }

    public synchronized void finishTask(TaskSource source) {
        // For example, with two calls made before the service connects, open is 2. The first reply
        // leaves 1, and the second reaches 0 and unbinds.
        if (--open <= 0 && bound) {
            open = 0;
            bound = false;
            service = null;
            context.unbindService(this);
        }
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder binder) {
        service = proxy.apply(binder);
        for (RemoteTask task : queued) {
            task.run();
        }
        queued.clear();
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        service = null;
    }
}
