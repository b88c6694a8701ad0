/*
 * Holds a context for disk usage work, and measures the total size of a file tree by recursing
 * through directories.
 */
package app.update;

import android.content.Context;

import java.io.File;

public final class DiskUsage {

    public final Context context;

    public DiskUsage(Context context) {
        this.context = context;
    }

    // Sums file sizes recursively; a plain file returns its own length.
    public static long getDirectorySize(File file) {
        long length = 0;
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] files = file.listFiles();
        // listFiles returns null when a directory can't be read, so such a directory counts as 0
        // bytes. Example: a folder holding files of 10 and 20 bytes returns 30.
        if (files != null) {
            for (File child : files) {
                length += getDirectorySize(child);
            }
        }
        return length;
    }
}
