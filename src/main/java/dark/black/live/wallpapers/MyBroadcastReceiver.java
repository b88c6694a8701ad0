/*
 * Turns any broadcast it receives into one WorkManager run of BackupWorker, tagged
 * AutoWallPaperChanger, but only when PrefsHelper reports the auto-wallpaper setting on; the
 * intent's contents are ignored.
 */
package dark.black.live.wallpapers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import ads.PrefsHelper;

import dark.black.live.wallpapers.AutoWallpaperEngine.BackupWorker;

public class MyBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        PrefsHelper storage = PrefsHelper.getInstance(context);
        if (storage.isAutoWallpaperEnabled()) {
            OneTimeWorkRequest simpleRequest = new OneTimeWorkRequest.Builder(BackupWorker.class).addTag("AutoWallPaperChanger").build();
            WorkManager instance = WorkManager.getInstance(context);
            instance.enqueue(simpleRequest);
        }
    }
}
