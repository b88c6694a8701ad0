package actions;

import app.splitinstall.SplitInstallLogger;
import appupdate.ProviderFactory;

/** Play Core graph callbacks chosen by kind; kind 8 provides the pack event logger. */
public final class ActionCallback implements ProviderFactory {
    public final Object owner;
    public final int kind;

    public ActionCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object getWrappedProvider() {
        return new SplitInstallLogger();
    }
}
