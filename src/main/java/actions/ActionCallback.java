package actions;

import com.google.android.gms.tasks.OnSuccessListener;

import app.splitinstall.DownloadConfig;
import app.splitinstall.SplitInstallLogger;
import appupdate.ProviderFactory;

/**
 * Play Core graph callbacks chosen by kind; kind 8 provides the pack event logger, kind 9 takes
 * the answer of a pack sync.
 */
public final class ActionCallback implements ProviderFactory, OnSuccessListener<Object> {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object getWrappedProvider() {
        // Returns a new SplitInstallLogger on every call; none is kept or shared.
        return new SplitInstallLogger();
    }

    @Override
    public void onSuccess(Object reply) {
        // Logs the sync answer; nothing else happens on success.
        DownloadConfig.logger.info("Synced asset packs: %s", reply);
    }
}
