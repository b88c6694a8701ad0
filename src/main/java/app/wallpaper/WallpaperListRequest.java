/*
 * A Volley POST request (method 1) to the auto-changer wallpaper endpoint, with the host passed
 * through ApiRequest.mapHost. The form body carries the device id. Both RequestFuture arguments
 * fill Volley's listener and error-listener slots, so either a response or an error completes the
 * future.
 */
package app.wallpaper;

import com.android.volley.toolbox.RequestFuture;
import com.android.volley.toolbox.StringRequest;
import com.google.android.material.datepicker.AppUtils;

import dark.black.live.wallpapers.AutoWallpaperEngine.BackupWorker;

import java.util.HashMap;
import java.util.Map;

import network.ApiRequest;

public final class WallpaperListRequest extends StringRequest {
    public final BackupWorker worker;

    @Override
    public final Map getParams() {
        HashMap hashMap = new HashMap();
        hashMap.put("device_id", AppUtils.getDeviceId(this.worker.context));
        return hashMap;
    }

    public WallpaperListRequest(BackupWorker backupWorker, RequestFuture requestFuture, RequestFuture requestFuture2) {
        super(1, ApiRequest.mapHost("https://wallpapers.example/api/auto_changer_wallpaper.php"), requestFuture, requestFuture2);
        this.worker = backupWorker;
    }
}
