// Stand-in for Firebase Remote Config's ConfigMetadataClient (R8 name; not served): the fetch
// metadata preferences and the lock that guards them.
package m6;

import android.content.SharedPreferences;

public final class g_2 {
    public final SharedPreferences a;
    public final Object b = new Object();

    public g_2(SharedPreferences preferences) {
        this.a = preferences;
    }
}
