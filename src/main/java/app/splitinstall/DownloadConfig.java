package app.splitinstall;

import android.content.Context;

/** The asset pack store of one app: its context and storage. */
public final class DownloadConfig {
    public final Context context;
    public final PackStorage storage;

    public DownloadConfig(Context context, PackStorage storage) {
        this.context = context;
        this.storage = storage;
    }
}
