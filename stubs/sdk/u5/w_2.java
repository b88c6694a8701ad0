// Stand-in for Firebase Messaging's RequestDeduplicator (R8 name; not served): the requests still
// running, by key.
package u5;

import com.google.android.gms.tasks.Task;

import java.util.HashMap;
import java.util.Map;

public final class w_2 {
    public final Map<String, Task> b = new HashMap<>();
}
