/*
 * Foreground service that shows a persistent notification and, while it runs, keeps OverlayView's
 * view attached through that class's window manager. onCreate enters the foreground first and then
 * adds the view; onDestroy removes it. The notification opens BlackScreenActivity on tap and has a
 * Stop action that sends this service the stop action. onStartCommand then leaves the foreground,
 * stores isChecked as false, posts an event and stops the service.
 */
package dark.black.live.wallpapers;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.RequiresApi;
import androidx.core.app.NotificationCompat;

import dark.black.live.wallpapers.Activity.BlackScreenActivity;

import overlay.OverlayView;

import events.EventBus;

public class ForegroundService extends Service {
    public OverlayView overlayManager;
    public String stopAction = "STOP";

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startMyOwnForeground();
        } else {
            // Below API 26 no channel exists, so an empty Notification is passed.
            startForeground(1, new Notification());
        }
        overlayManager = new OverlayView(this);
        try {
            // Attach the overlay only if it is not already in a window
            if (overlayManager.view.getWindowToken() == null && overlayManager.view.getParent() == null) {
                overlayManager.windowManager.addView(overlayManager.view, overlayManager.layoutParams);
                overlayManager.windowManager.updateViewLayout(overlayManager.view, overlayManager.layoutParams);
            }
        } catch (Exception e) {
            // An attach failure is only logged; the service stays in the foreground without the
            // overlay.
            Log.d("Error1", e.toString());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (overlayManager != null) {
            overlayManager.remove();
        }
        // Dropping the reference after remove() lets the overlay be collected.
        overlayManager = null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Any other action leaves the service running; only the stop action tears it down.
        if (stopAction.equals(intent.getAction())) {
            stopForeground(true);
            SharedPreferences sharedPreferences = getSharedPreferences("BlackScreenChecked", MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean("isChecked", false);
            editor.apply();
            EventBus.getChannel(6).post(13, null);

            stopSelf();
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service by
        // itself.
        return START_NOT_STICKY;
    }

    @RequiresApi(Build.VERSION_CODES.O)
    private void startMyOwnForeground(){
        String NOTIFICATION_CHANNEL_ID = "example.permanence";
        String channelName = "Background Service";
        // IMPORTANCE_MIN keeps notifications on this channel silent and out of the status bar.
        NotificationChannel chan = new NotificationChannel(NOTIFICATION_CHANNEL_ID, channelName, NotificationManager.IMPORTANCE_MIN);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(chan);

        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, NOTIFICATION_CHANNEL_ID);

        Intent menuInfo = new Intent(this, BlackScreenActivity.class);
        // NEW_TASK with CLEAR_TASK opens BlackScreenActivity in a fresh task, clearing activities
        // already in it.
        menuInfo.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        int flag;
        // From API 31 a PendingIntent must state its mutability, so FLAG_IMMUTABLE is used there
        // and FLAG_UPDATE_CURRENT below.
        if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.S)flag = PendingIntent.FLAG_IMMUTABLE;
        else flag = PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent menuInfoIntent = PendingIntent.getActivity(this, 0, menuInfo, flag);

        Intent stopService = new Intent(this, ForegroundService.class);
        stopService.setAction(stopAction);
        stopService.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 is also used above, but service and activity PendingIntents never
        // collide.
        PendingIntent pStopService = PendingIntent.getService(this, 0, stopService, flag);

        Notification notification = notificationBuilder.setOngoing(true)
                .setContentTitle(getString(R.string.black_screen))
                .setContentIntent(menuInfoIntent)
                .setContentText(getString(R.string.black_screen_content))
                .setSmallIcon(R.drawable.ic_baseline_phone_iphone_24)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .setCategory(Notification.CATEGORY_SERVICE)
                .addAction(R.mipmap.close, getString(R.string.stop), pStopService)
                .build();
        // Id 2 differs from the id 1 used below API 26.
        startForeground(2, notification);
    }

}
