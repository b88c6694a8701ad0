// Stand-in for Firebase Messaging's FcmBroadcastProcessor (R8 name; not served): hands a message
// intent to the app's messaging service.
package u5;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class l_2 {
    public static final Object c = new Object();

    public static Task a(Context context, Intent intent) {
        context.startService(intent);
        return Tasks.forResult(null);
    }
}
