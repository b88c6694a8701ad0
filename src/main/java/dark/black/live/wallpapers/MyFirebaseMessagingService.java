/*
 * Turns each incoming push message into a local notification. The data map is checked for a post
 * first and a category second; the match is parsed with Gson into the app's model and packed into
 * a Bundle. Title and body come from the notification part when present, otherwise from the data.
 * The tap intent carries that Bundle to AlertActivity.
 */
package dark.black.live.wallpapers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;

import java.util.Map;

import dark.black.live.wallpapers.Activity.AlertActivity;
import dark.black.live.wallpapers.Model.CategoryModel;
import dark.black.live.wallpapers.Model.Wallpaper;

/**
 * Push messages: the data's "post" (a wallpaper) or "category" (a category), as JSON of the API's
 * models, becomes a notification whose tap opens it through AlertActivity's "bundle" extra.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {
    public static final String CHANNEL_ID = "wallpaper_push";

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Map<String, String> data = message.getData();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        // post takes priority, so a message with both keys carries only the wallpaper; with
        // neither key the bundle stays empty.
        if (data.containsKey("post")) {
            bundle.putSerializable("post", gson.fromJson(data.get("post"), Wallpaper.class));
        } else if (data.containsKey("category")) {
            bundle.putSerializable("category", gson.fromJson(data.get("category"), CategoryModel.class));
        }
        RemoteMessage.Notification notification = message.getNotification();
        // Without a notification part, a missing "title" or "body" data key gives null text.
        String title = notification != null ? notification.getTitle() : data.get("title");
        String text = notification != null ? notification.getBody() : data.get("body");

        Intent intent = new Intent(this, AlertActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("bundle", bundle);
        // The millisecond time cut to int is used both as the request code and as the notification
        // id, so messages arriving in different milliseconds get separate notifications and
        // separate PendingIntents.
        int id = (int) System.currentTimeMillis();
        // From Android 12 a mutability flag is required, so FLAG_IMMUTABLE alone is used there,
        // and FLAG_UPDATE_CURRENT on older versions.
        int flag = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT;
        PendingIntent tap = PendingIntent.getActivity(this, id, intent, flag);

        NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A channel must exist from Android 8 before notify; re-creating an existing channel
            // performs no operation, so this runs on every message.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.lbl_wallpapers), NotificationManager.IMPORTANCE_DEFAULT));
        }
        manager.notify(id, new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}
