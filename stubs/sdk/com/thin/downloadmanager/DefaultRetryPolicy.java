// Stand-in for ThinDownloadManager's DefaultRetryPolicy (library not served): 5 s timeout, one retry,
// the timeout doubling on the retry.
package com.thin.downloadmanager;

public class DefaultRetryPolicy {
    final int timeoutMillis = 5000;
    final int maxRetries = 1;
    final float backoffMultiplier = 1f;
}
