package app.splitinstall;

import android.content.Context;

/** The asset pack manager the graph builds. */
public final class SplitInstallManager {
    public final Context context;
    public final DownloadConfig config;
    public final SplitInstallListener listener;
    public final SplitInstallStateUpdater updater;

    public SplitInstallManager(Context context, DownloadConfig config, SplitInstallListener listener, SplitInstallStateUpdater updater) {
        this.context = context;
        this.config = config;
        this.listener = listener;
        this.updater = updater;
    }
}
