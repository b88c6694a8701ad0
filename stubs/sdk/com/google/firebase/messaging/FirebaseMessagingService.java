// Stand-in for Firebase Cloud Messaging's service (not served): a plain Service whose
// onMessageReceived gets each message; nothing here receives from a server, a test hands it in.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class FirebaseMessagingService extends Service {
    public void onMessageReceived(RemoteMessage message) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
