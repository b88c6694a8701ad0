// Stand-in for ThinDownloadManager (library not served): downloads each request's URL to its
// destination file on background threads (HttpURLConnection) and reports progress, completion and
// failure to the request's status listener on the main thread. IO errors are retried as the request's
// retry policy says; a cancelled download stops and its partial file is deleted.
package com.thin.downloadmanager;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class ThinDownloadManager {
    public static final int STATUS_PENDING = 1;
    public static final int STATUS_RUNNING = 2;
    public static final int STATUS_NOT_FOUND = 64;
    public static final int ERROR_FILE_ERROR = 1001;
    public static final int ERROR_UNHANDLED_HTTP_CODE = 1002;
    public static final int ERROR_HTTP_DATA_ERROR = 1004;

    private static final AtomicInteger NEXT_ID = new AtomicInteger();
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<Integer, DownloadRequest> requests = new ConcurrentHashMap<>();
    private final ThreadPoolExecutor executor;

    public ThinDownloadManager(int threadPoolSize) {
        executor = new ThreadPoolExecutor(threadPoolSize, threadPoolSize, 10, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), r -> {
            Thread thread = new Thread(r, "ThinDownloadManager");
            thread.setDaemon(true);
            return thread;
        });
        executor.allowCoreThreadTimeOut(true);
    }

    /** Queues the request and returns its download id. */
    public int add(DownloadRequest request) {
        int id = NEXT_ID.incrementAndGet();
        request.status = STATUS_PENDING;
        requests.put(id, request);
        executor.execute(() -> {
            request.status = STATUS_RUNNING;
            run(request);
            requests.remove(id);
        });
        return id;
    }

    /** Returns 1 when the download was queued or running and is now cancelled, else 0. */
    public int cancel(int downloadId) {
        DownloadRequest request = requests.remove(downloadId);
        if (request == null) {
            return 0;
        }
        request.cancelled = true;
        return 1;
    }

    public int query(int downloadId) {
        DownloadRequest request = requests.get(downloadId);
        return request == null ? STATUS_NOT_FOUND : request.status;
    }

    private void run(DownloadRequest request) {
        File file = new File(request.destinationUri.getPath());
        DefaultRetryPolicy policy = request.retryPolicy;
        int timeout = policy.timeoutMillis;
        for (int attempt = 0; !request.cancelled; attempt++) {
            try {
                transfer(request, file, timeout);
                if (!request.cancelled) {
                    notify(request, l -> l.onDownloadComplete(request));
                    return;
                }
            } catch (Failure failure) {
                if (!request.cancelled && (!failure.retryable || attempt >= policy.maxRetries)) {
                    file.delete();
                    notify(request, l -> l.onDownloadFailed(request, failure.code, failure.getMessage()));
                    return;
                }
                timeout += (int) (timeout * policy.backoffMultiplier);
            }
        }
        file.delete();
    }

    private void transfer(DownloadRequest request, File file, int timeout) throws Failure {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(request.uri.toString()).openConnection();
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            int code = connection.getResponseCode();
            if (code / 100 != 2) {
                throw new Failure(ERROR_UNHANDLED_HTTP_CODE, "Unhandled HTTP response: " + code, false);
            }
            long total = connection.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            OutputStream out;
            try {
                out = new FileOutputStream(file);
            } catch (IOException e) {
                throw new Failure(ERROR_FILE_ERROR, e.getMessage(), false);
            }
            try (InputStream in = connection.getInputStream(); OutputStream o = out) {
                byte[] buffer = new byte[8192];
                long done = 0;
                int reported = Integer.MIN_VALUE;
                for (int n; !request.cancelled && (n = in.read(buffer)) != -1; ) {
                    o.write(buffer, 0, n);
                    done += n;
                    int progress = total > 0 ? (int) (done * 100 / total) : -1;
                    if (progress != reported) {
                        reported = progress;
                        long downloaded = done;
                        notify(request, l -> l.onProgress(request, total, downloaded, progress));
                    }
                }
            }
        } catch (IOException e) {
            throw new Failure(ERROR_HTTP_DATA_ERROR, String.valueOf(e.getMessage()), true);
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void notify(DownloadRequest request, java.util.function.Consumer<DownloadStatusListenerV1> call) {
        DownloadStatusListenerV1 listener = request.statusListener;
        if (listener != null) {
            main.post(() -> {
                if (!request.cancelled) {
                    call.accept(listener);
                }
            });
        }
    }

    private static final class Failure extends Exception {
        final int code;
        final boolean retryable;

        Failure(int code, String message, boolean retryable) {
            super(message);
            this.code = code;
            this.retryable = retryable;
        }
    }
}
