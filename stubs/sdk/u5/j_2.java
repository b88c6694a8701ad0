// Stand-in for Firebase Messaging's EnhancedIntentService (R8 name; not served): stops itself once
// an intent is handled.
package u5;

import android.app.Service;
import android.content.Intent;

public abstract class j_2 extends Service {
    public static int h;

    public void a(Intent intent) {
        stopSelf();
    }
}
