/*
 * Runs one background job chosen by the kind code c. Kind 0 builds an error report from a context
 * and a stack trace and sends it as a form-encoded JSON POST. Kinds 1 and 2 apply the bitmap, or a
 * file read by path, as a wallpaper through the callback's manager according to the screen's
 * chosen target, then post a task back to the UI thread. Kind 3 and any other value pass the
 * bitmap through AppUtils.blur and hand the result to the owner activity on the UI thread. The
 * fields d and e change type with the kind, so the constructor and kind must match the casts in
 * run.
 */
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.safedk.android.internal.partials.FacebookAudienceNetworkNetworkBridge;

import dark.black.live.wallpapers.Activity.SetAsActivity;
import dark.black.live.wallpapers.Activity.ThumbImageActivity;
import dark.black.live.wallpapers.Activity.VideoActivity;
import dark.black.live.wallpapers.Activity.ViewpagerWallpaperActivity;

import animation.TaskRunnable;

import app.listeners.WallpaperSetCallback;
import app.listeners.BitmapBlurCallback;
import app.listeners.GlideImageListener;

import tasks.DispatchRunnable;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Each instance can be started only once, as with any Thread; run does all the work on the new
 * thread and reaches the UI only through runOnUiThread.
 */
public final class WorkerThread extends Thread {
    /**
     * For kind 0 a Context; for the other kinds the source Bitmap, which may be null in kinds 1
     * and 2.
     */
    public final Object d;
    /**
     * For kind 0 the stack trace text to report; otherwise the listener or callback whose owner
     * activity receives the result.
     */
    public final Object e;
    /**
     * Selects the branch of run and is fixed at construction.
     */
    public final int c;

    /**
     * Error-report constructor: always kind 0, so d is the context and e the trace text.
     */
    public WorkerThread(Context context,String url) {
        c = 0;
        this.d = context;
        this.e = url;
    }

    /**
     * Bitmap constructor: kinds 1 and 2 expect a WallpaperSetCallback as target, 3 a
     * BitmapBlurCallback, and any other value a GlideImageListener; passing 0 here sends run down
     * the report path, where casting the bitmap to Context throws and is only logged.
     */
    public WorkerThread(Object target, Bitmap source, int kind) {
        this.c = kind;
        this.e = target;
        this.d = source;
    }

    @Override
    public final void run() {
        // Java matches case labels by value, so the default branch placed first still runs only
        // for kinds other than 0 to 3.
        switch (c) {
            case 0: {
                // Thread.run only calls a Runnable given to a Thread constructor; none is given
                // here, so this call does nothing.
                super.run();
                DataOutputStream outputStream = null;
                InputStream inputStream = null;
                HttpURLConnection connection = null;
                try {
                    // Posts the error report to the Audience Network logging endpoint
                    connection = (HttpURLConnection) FirebasePerfUrlConnection.instrument(
                            new URL("https://www.facebook.com/adnw_logging/").openConnection());
                    connection.setRequestMethod("POST");
                    connection.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded;charset=UTF-8");
                    connection.setRequestProperty("Accept", "application/json");
                    connection.setRequestProperty("Accept-Charset", "UTF-8");
                    connection.setRequestProperty("user-agent",
                            "[FBAN/AudienceNetworkForAndroid;FBSN/Android]");
                    connection.setDoOutput(true);
                    connection.setDoInput(true);
                    // The body is written only after the JSON is complete; any exception from here
                    // on is caught below and logged, never rethrown.
                    connection.connect();
                    // One session id ties the top-level data object and the single event together.
                    String sessionId = UUID.randomUUID().toString();
                    JSONObject data = new JSONObject();
                    data.put("attempt", "0");
                    DexLoadErrorReporter.a((Context) d, data, sessionId);
                    JSONObject eventData = new JSONObject();
                    eventData.put("subtype", "generic");
                    eventData.put("subtype_code", "1320");
                    eventData.put("caught_exception", "1");
                    eventData.put("stacktrace", (String) e);
                    JSONObject event = new JSONObject();
                    event.put("id", UUID.randomUUID().toString());
                    event.put("type", "debug");
                    // Both times are whole seconds as strings; integer division drops the
                    // milliseconds, e.g. 5,999 ms gives "5".
                    event.put("session_time", "" + System.currentTimeMillis() / 1000L);
                    event.put("time", "" + System.currentTimeMillis() / 1000L);
                    event.put("session_id", sessionId);
                    event.put("data", eventData);
                    event.put("attempt", "0");
                    DexLoadErrorReporter.a((Context) d, eventData, sessionId);
                    JSONArray events = new JSONArray();
                    events.put(event);
                    JSONObject payload = new JSONObject();
                    payload.put("data", data);
                    payload.put("events", events);
                    String payloadString = payload.toString();
                    outputStream = new DataOutputStream(
                            FacebookAudienceNetworkNetworkBridge.urlConnectionGetOutputStream(connection));
                    // The body is a single form field named payload; URL-encoding keeps characters
                    // such as & and = in the JSON from splitting it, and makes the text plain
                    // ASCII so writeBytes, which keeps only the low byte of each char, loses
                    // nothing.
                    outputStream.writeBytes("payload=" + URLEncoder.encode(payloadString, "UTF-8"));
                    outputStream.flush();
                    // Reads the whole response in 16 KB chunks until read returns -1 at end of
                    // stream.
                    byte[] buffer = new byte[16384];
                    ByteArrayOutputStream response = new ByteArrayOutputStream();
                    inputStream = FacebookAudienceNetworkNetworkBridge.urlConnectionGetInputStream(connection);
                    int read;
                    while ((read = inputStream.read(buffer)) != -1) {
                        response.write(buffer, 0, read);
                    }
                    response.flush();
                } catch (Throwable t) {
                    Log.e("FBAudienceNetwork", "Can't send error.", t);
                } finally {
                    // Each resource is closed in its own try so a failed close is logged without
                    // skipping the ones after it; the connection is released last.
                    if (outputStream != null) {
                        try {
                            outputStream.close();
                        } catch (Exception closeError) {
                            Log.e("FBAudienceNetwork", "Can't close connection.", closeError);
                        }
                    }
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception closeError) {
                            Log.e("FBAudienceNetwork", "Can't close connection.", closeError);
                        }
                    }
                    if (connection != null) {
                        FacebookAudienceNetworkNetworkBridge.httpUrlConnectionDisconnect(connection);
                    }
                }
                break;
            }
            default:
                super.run();
                try {
                    // Computes the new bitmap off the UI thread, then posts code 22 with this
                    // thread and the result to the owner, which must be a
                    // ViewpagerWallpaperActivity.
                    final Bitmap blured = com.google.android.material.datepicker.AppUtils.blur((Bitmap) d,
                            (ViewpagerWallpaperActivity) ((GlideImageListener) e).owner);
                    ((ViewpagerWallpaperActivity) ((GlideImageListener) e).owner).runOnUiThread(
                            new DispatchRunnable(22, this, blured));
                }
                catch (Exception e) {
                    // A failure here, including an owner of the wrong type, is only printed and
                    // nothing is posted to the UI.
                    e.printStackTrace();
                }
                break;
            case 3:
                super.run();
                try {
                    // Same flow as the default branch, but for a VideoActivity owner and with code
                    // 21.
                    final Bitmap blured = com.google.android.material.datepicker.AppUtils.blur((Bitmap) d,
                            (VideoActivity) ((BitmapBlurCallback) e).activity);
                    ((VideoActivity) ((BitmapBlurCallback) e).activity).runOnUiThread(
                            new DispatchRunnable(21, this, blured));
                }
                catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                super.run();
                try {
                    // With no wallpaper manager the branch does nothing at all, not even the UI
                    // post.
                    if (((WallpaperSetCallback) e).manager != null) {
                        // setAsMode picks the call: 0 uses setHomeScreen, 1 setLockScreen, 2
                        // setHomeAndLockScreen, and 3 hands off to launchSetAs.
                        if (((ThumbImageActivity) ((WallpaperSetCallback) e).activity).setAsMode == 0) {
                            // From API 24 (N) the target-specific setter is used and needs a
                            // bitmap; a null bitmap sets nothing, but the pause and UI post still
                            // follow.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if ((Bitmap) d != null && ((WallpaperSetCallback) e).manager != null) {
                                    com.google.android.gms.ads.internal.util.WallpaperSetter.setHomeScreen(((WallpaperSetCallback) e).manager, (Bitmap) d);
                                }

                            } else {

                                if ((Bitmap) d != null) {
                                    ((WallpaperSetCallback) e).manager.setBitmap((Bitmap) d);

                                } else {
                                    URL url = new URL("file://" + ((WallpaperSetCallback) e).name);
                                    InputStream inputStream = FirebasePerfUrlConnection.openStream(url);
                                    ((WallpaperSetCallback) e).manager.setStream(inputStream);
                                    inputStream.close();
                                }
                            }


                        } else if (((ThumbImageActivity) ((WallpaperSetCallback) e).activity).setAsMode == 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if ((Bitmap) d != null && ((WallpaperSetCallback) e).manager != null) {
                                    com.google.android.gms.ads.internal.util.WallpaperSetter.setLockScreen(((WallpaperSetCallback) e).manager, (Bitmap) d);
                                }
                            } else {
                                if ((Bitmap) d != null) {
                                    ((WallpaperSetCallback) e).manager.setBitmap((Bitmap) d);
                                } else {
                                    URL url = new URL("file://" + ((WallpaperSetCallback) e).name);
                                    InputStream inputStream = FirebasePerfUrlConnection.openStream(url);
                                    ((WallpaperSetCallback) e).manager.setStream(inputStream);
                                    inputStream.close();
                                }
                            }

                        } else if (((ThumbImageActivity) ((WallpaperSetCallback) e).activity).setAsMode == 2) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if ((Bitmap) d != null && ((WallpaperSetCallback) e).manager != null) {
                                    com.google.android.gms.ads.internal.util.WallpaperSetter.setHomeAndLockScreen(((WallpaperSetCallback) e).manager, (Bitmap) d);
                                }

                            } else {
                                if ((Bitmap) d != null) {
                                    ((WallpaperSetCallback) e).manager.setBitmap((Bitmap) d);

                                } else {
                                    URL url = new URL("file://" + ((WallpaperSetCallback) e).name);
                                    InputStream inputStream = FirebasePerfUrlConnection.openStream(url);
                                    ((WallpaperSetCallback) e).manager.setStream(inputStream);
                                    inputStream.close();
                                }
                            }

                        } else if (((ThumbImageActivity) ((WallpaperSetCallback) e).activity).setAsMode == 3) {
                            // Mode 3 returns at once: no wallpaper is set here, and neither the
                            // pause nor code 19 follows.
                            ThumbImageActivity.launchSetAs((ThumbImageActivity) ((WallpaperSetCallback) e).activity);
                            return;

                        }
                        // Any target outside 0 to 3 sets nothing, yet still waits 100 ms
                        // and posts code 19. An interrupt only skips the rest of the wait.
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        ((ThumbImageActivity) ((WallpaperSetCallback) e).activity).runOnUiThread(new TaskRunnable(this, 19));

                    }
                }
                catch (Exception e) {
                // Any failure, such as an I/O error reading the file, is printed and skips the UI
                // post.
                e.printStackTrace();
                }
                break;
            case 1:
                super.run();
                try {
                    if (((WallpaperSetCallback) e).manager != null) {
                        // Same logic as kind 2, but driven by SetAsActivity.selectedTarget and
                        // ending with code 15.
                        if (((SetAsActivity) ((WallpaperSetCallback) e).activity).selectedTarget == 0) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if ((Bitmap) d != null && ((WallpaperSetCallback) e).manager != null) {
                                    com.google.android.gms.ads.internal.util.WallpaperSetter.setHomeScreen(((WallpaperSetCallback) e).manager, (Bitmap) d);
                                }
                            } else {
                                if ((Bitmap) d != null) {
                                    ((WallpaperSetCallback) e).manager.setBitmap((Bitmap) d);
                                } else {
                                    URL url = new URL("file://" + ((WallpaperSetCallback) e).name);
                                    InputStream inputStream = FirebasePerfUrlConnection.openStream(url);
                                    ((WallpaperSetCallback) e).manager.setStream(inputStream);
                                    inputStream.close();
                                }
                            }


                        } else if (((SetAsActivity) ((WallpaperSetCallback) e).activity).selectedTarget == 1) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if ((Bitmap) d != null && ((WallpaperSetCallback) e).manager != null) {
                                    com.google.android.gms.ads.internal.util.WallpaperSetter.setLockScreen(((WallpaperSetCallback) e).manager, (Bitmap) d);

                                }
                            } else {
                                if ((Bitmap) d != null) {
                                    ((WallpaperSetCallback) e).manager.setBitmap((Bitmap) d);

                                } else {
                                    URL url = new URL("file://" + ((WallpaperSetCallback) e).name);
                                    InputStream inputStream = FirebasePerfUrlConnection.openStream(url);
                                    ((WallpaperSetCallback) e).manager.setStream(inputStream);
                                    inputStream.close();

                                }
                            }

                        } else if (((SetAsActivity) ((WallpaperSetCallback) e).activity).selectedTarget == 2) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                if ((Bitmap) d != null && ((WallpaperSetCallback) e).manager != null) {
                                    com.google.android.gms.ads.internal.util.WallpaperSetter.setHomeAndLockScreen(((WallpaperSetCallback) e).manager, (Bitmap) d);

                                }
                            } else {
                                if ((Bitmap) d != null) {
                                    ((WallpaperSetCallback) e).manager.setBitmap((Bitmap) d);

                                } else {
                                    URL url = new URL("file://" + ((WallpaperSetCallback) e).name);
                                    InputStream inputStream = FirebasePerfUrlConnection.openStream(url);
                                    ((WallpaperSetCallback) e).manager.setStream(inputStream);
                                    inputStream.close();

                                }
                            }

                        } else if (((SetAsActivity) ((WallpaperSetCallback) e).activity).selectedTarget == 3) {
                            // Target 3 leaves at once, skipping the pause and the code 15 post.
                            SetAsActivity.launchSetAs((SetAsActivity) ((WallpaperSetCallback) e).activity);
                            return;

                        }
                        // Targets 0 to 2, and any value outside 0 to 3, reach this 100 ms pause
                        // before code 15 goes to the activity; an interrupt ends the pause early
                        // and is printed.
                        try {
                            Thread.sleep(100);
                        } catch (InterruptedException e1) {
                            e1.printStackTrace();
                        }
                        ((SetAsActivity) ((WallpaperSetCallback) e).activity).runOnUiThread(new TaskRunnable(this, 15));

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

}
