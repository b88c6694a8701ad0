package app.splitinstall;

import com.google.android.gms.tasks.OnFailureListener;

/** Logs a failed sync of the installed packs. */
public final class CleanupListener implements OnFailureListener {
    /**
     * Stateless, so one shared instance serves every sync.
     */
    public static final CleanupListener INSTANCE = new CleanupListener();

    @Override
    public void onFailure(Exception e) {
        // The exception fills the %s.
        DownloadConfig.logger.warn("Could not sync active asset packs. %s", e);
    }
}
