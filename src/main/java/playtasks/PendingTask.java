package playtasks;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** A Play Core task that is completed in place and reports to its listeners. */
public class PendingTask extends TaskCompletionSource<Object> {
    /**
     * Listeners added after completion still run. The returned task is the same one getTask()
     * gives.
     */
    public Task<Object> addOnCompleteListener(OnCompleteListener<Object> listener) {
        return getTask().addOnCompleteListener(listener);
    }
}
