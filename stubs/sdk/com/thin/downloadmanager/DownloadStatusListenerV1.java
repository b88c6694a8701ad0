// Stand-in for ThinDownloadManager's DownloadStatusListenerV1 (library not served): told on the main
// thread.
package com.thin.downloadmanager;

public interface DownloadStatusListenerV1 {
    void onDownloadComplete(DownloadRequest downloadRequest);

    void onDownloadFailed(DownloadRequest downloadRequest, int errorCode, String errorMessage);

    /** progress: 0..100, or -1 when the server sends no length. */
    void onProgress(DownloadRequest downloadRequest, long totalBytes, long downloadedBytes, int progress);
}
