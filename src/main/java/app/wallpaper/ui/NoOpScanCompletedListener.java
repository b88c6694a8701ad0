/*
 * Media scan completion listener that ignores the result; the scanned path and URI are unused.
 */
package app.wallpaper.ui;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class NoOpScanCompletedListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public final void onScanCompleted(String path, Uri uri) {
    }
}
