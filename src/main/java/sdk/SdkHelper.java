/*
 * Registers a default-network callback when built that only logs when the default network becomes
 * available or is lost. The callback is kept in networkCallback so it can later be unregistered.
 */
package sdk;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.util.Log;

/**
 * Made by the application: watches the device's default network while the app runs (the main
 * screen unregisters {@link #networkCallback} when it closes).
 */
public final class SdkHelper {
    public Object context;
    public Object networkCallback;

    public SdkHelper(Context context) {
        this.context = context;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            // With no ConnectivityManager nothing is registered and networkCallback stays null.
            return;
        }
        ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                Log.d("SdkHelper", "network available");
            }

            @Override
            public void onLost(Network network) {
                Log.d("SdkHelper", "network lost");
            }
        };
        try {
            cm.registerDefaultNetworkCallback(callback);
            // Assigned only after registration succeeds, so a null field means there is nothing to
            // unregister, including when registration throws.
            networkCallback = callback;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
