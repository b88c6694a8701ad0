package com.google.android.material.datepicker;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.ConfigurationCompat;

import java.io.File;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.util.Locale;

import ads.RetryListener;
import ads.PrefsHelper;
import app.wallpaper.ui.NoOpScanCompletedListener;
import dark.black.live.wallpapers.Singleton.ControllerSingleton;

/**
 * The app's shared helpers (device and app info, folders, permissions, small dialogs, blur). App
 * code, not part of the Material library, although it sits in its package.
 */
public final class AppUtils {
    /**
     * This subfolder name is used under both Pictures and Movies, so changing it moves where new
     * downloads of both kinds go.
     */
    public static final String FOLDER = "Black Wallpapers";

    /**
     * The no-internet dialog. Retry closes it and calls back {@code callback}, which decides what
     * a retry means on its screen (many close the screen); with no callback it only closes.
     */
    public static void showNoInternetDialog(Context context, RetryListener callback) {
        new AlertDialog.Builder(context)
                .setTitle("No Internet Connection")
                .setMessage("Please check your internet connection and try again.")
                .setCancelable(callback == null)
                .setPositiveButton("Retry", (dialog, which) -> {
                    // The dialog is dismissed before the callback runs, so a callback that closes
                    // the screen leaves no dialog showing.
                    dialog.dismiss();
                    if (callback != null) {
                        callback.onRetry();
                    }
                })
                .show();
    }

    /** The app's version code as a string (sent as app_version, compared with the server's). */
    public static String getVersionCode(Context context) {
        try {
            return String.valueOf(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            // A failed lookup gives an empty string rather than null, so callers can send it as
            // is.
            return "";
        }
    }

    /** Folder the live (video) wallpapers are downloaded to. */
    public static String getVideoFolder() {
        return folder(Environment.DIRECTORY_MOVIES);
    }

    /**
     * Blurs a bitmap for the screen backgrounds (called on a worker thread). The activity is only
     * the caller's context; the blur is a plain box blur over a quarter-size copy.
     */
    public static Bitmap blur(Bitmap bitmap, Activity activity) {
        // Each side is a quarter of the original, with a floor of 1 pixel: 1080x1920 blurs at
        // 270x480, and a 3-pixel-wide bitmap still gets width 1. The result is returned at this
        // reduced size.
        int w = Math.max(1, bitmap.getWidth() / 4);
        int h = Math.max(1, bitmap.getHeight() / 4);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, w, h, true);
        int[] px = new int[w * h];
        small.getPixels(px, 0, w, 0, 0, w, h);
        // Two passes of radius 6, each horizontal then vertical. Horizontal walks a row with step
        // 1 and moves down a row with next w. Vertical walks a column with step w and moves to the
        // next column with next 1.
        for (int pass = 0; pass < 2; pass++) {
            boxBlur(px, w, h, 1, w, 6);
            boxBlur(px, h, w, w, 1, 6);
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(px, 0, w, 0, 0, w, h);
        return out;
    }

    /** Averages each line of {@code px} over 2r+1 pixels; step walks a line, next moves to the next line. */
    private static void boxBlur(int[] px, int len, int lines, int step, int next, int r) {
        // The line is copied first so that every average reads the original pixels, not ones this
        // pass has already replaced.
        int[] line = new int[len];
        for (int l = 0; l < lines; l++) {
            int base = l * next;
            for (int i = 0; i < len; i++) {
                line[i] = px[base + i * step];
            }
            for (int i = 0; i < len; i++) {
                int a = 0, red = 0, gr = 0, bl = 0, n = 0;
                // The window is clipped at the edges and n counts only the pixels inside it. With
                // r 6, index 0 averages 7 pixels and a middle pixel averages 13.
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++, n++) {
                    int c = line[k];
                    // The unsigned shift keeps alpha at 0 to 255. A signed shift would add -1 for
                    // an opaque pixel.
                    a += c >>> 24;
                    red += (c >> 16) & 0xff;
                    gr += (c >> 8) & 0xff;
                    bl += c & 0xff;
                }
                // Each channel average is at most 255, so the shifted values do not overlap when
                // ORed back together.
                px[base + i * step] = (a / n) << 24 | (red / n) << 16 | (gr / n) << 8 | (bl / n);
            }
        }
    }

    /** Device model, sent at login (model_number). */
    public static String getDeviceModel() {
        return Build.MODEL;
    }

    /** Device id (ANDROID_ID), sent as device_id; empty where the device has none. */
    public static String getDeviceId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // A null from the settings provider becomes empty so it can still be sent as a parameter.
        return id == null ? "" : id;
    }

    /**
     * The salt of the API secret key. The app keeps its real salt hidden and it is not recovered
     * here: this returns what can be derived from the app itself, the hash of its signing
     * certificate (empty when it has none).
     */
    public static String getKeySalt(Context context) {
        try {
            Signature[] signatures = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES).signatures;
            // Only the first signer is hashed, and no signatures gives an empty salt.
            return signatures == null || signatures.length == 0 ? "" : md5(signatures[0].toCharsString());
        } catch (Exception e) {
            return "";
        }
    }

    /** The device's language code (of the system, not of the app's chosen locale). */
    public static String getDeviceLanguage(Context context) {
        // This reads the system resources, so a locale applied by applyAppLanguage does not change
        // the result.
        return ConfigurationCompat.getLocales(Resources.getSystem().getConfiguration()).get(0).getLanguage();
    }

    /** A duration in ms as minutes:seconds, e.g. 65000 as "1:05" (analytics labels). */
    public static String formatDuration(long ms) {
        // Integer division drops the milliseconds, so 65999 ms also gives "1:05". Minutes are not
        // capped: 3600000 ms gives "60:00". Locale.US keeps ASCII digits.
        long seconds = ms / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }

    /** Folder the wallpapers are downloaded to: Pictures/Black Wallpapers. */
    public static String getPictureFolder() {
        return folder(Environment.DIRECTORY_PICTURES);
    }

    private static String folder(String type) {
        File dir = new File(Environment.getExternalStoragePublicDirectory(type), FOLDER);
        // mkdirs also returns false when the folder already exists, so its result is ignored and
        // the path is returned either way.
        dir.mkdirs();
        return dir.getPath();
    }

    /** Whether ads may be loaded and shown: the device is online and the server has not turned ads off. */
    public static boolean canShowAds(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing connectivity service counts as offline.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return false;
        }
        try {
            // Only the exact string "1" turns ads off. Any other value, including null, leaves
            // them on.
            return !"1".equals(ControllerSingleton.getInstance().getDataList().getLogic().getAdDisable());
        } catch (Exception e) {
            // Before the login answer there is no server setting yet.
            return true;
        }
    }

    /** Applies the language the user chose (pref app_lang) to the activity again. */
    public static void applyAppLanguage(Activity activity) {
        // With no saved choice, the current locale stays as it is.
        String lang = PrefsHelper.getInstance(activity).getAppLang();
        if (TextUtils.isEmpty(lang)) {
            return;
        }
        Locale locale = new Locale(lang);
        // setDefault changes formatting for the whole process, not only this activity's resources.
        Locale.setDefault(locale);
        Resources resources = activity.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        // Only strings looked up after this call use the new locale.
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }

    /** MD5 of the text as 32 lowercase hex digits (the API secret key). */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"));
            // Signum 1 keeps the number positive and %032x pads with leading zeros, so the result
            // always has 32 digits.
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            // Java platforms are required to provide MD5 and UTF-8, so this is not expected to be
            // reached.
            throw new IllegalStateException(e);
        }
    }

    /** The storage permissions to ask for: the media ones from Android 13, else read/write storage. */
    public static String[] getStoragePermissions() {
        // From Android 13 the storage permissions no longer give access to media, so the media
        // permissions are requested instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO};
        }
        return new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    }

    /** Tells the media store that the file changed (e.g. was deleted), so galleries update. */
    public static void scanFile(Context context, String path) {
        // With null MIME types the scanner infers the type from the file.
        MediaScannerConnection.scanFile(context, new String[]{path}, null, new NoOpScanCompletedListener());
    }

    /** Sets a view's margins. */
    public static void setMargins(View view, int left, int top, int right, int bottom) {
        // A view whose layout params have no margins is left unchanged.
        if (view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).setMargins(left, top, right, bottom);
            // The margin change takes effect on the next layout pass, which this requests.
            view.requestLayout();
        }
    }

    /** Shares a downloaded image by its file uri, as set-as does (the application allows file uris). */
    public static void shareImage(Activity activity, String path) {
        Intent share = new Intent(Intent.ACTION_SEND).setType("image/*")
                .putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, "Share"));
    }

    /** A permission explanation; both buttons go to {@code listener}, which tells them apart by which. */
    public static void showPermissionDialog(Activity activity, String title, String positive, String message, DialogInterface.OnClickListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, listener)
                .setNegativeButton("Cancel", listener)
                .setCancelable(false)
                .show();
    }
}
