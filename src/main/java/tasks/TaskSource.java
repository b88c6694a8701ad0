package tasks;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/** Completion source of a Play Core task; {@link #task} is the task it completes. */
public class TaskSource extends TaskCompletionSource<Object> {
    /**
     * Read once when the source is built; this field and getTask() give the same task this source
     * completes.
     */
    public final Task<Object> task = getTask();
}
