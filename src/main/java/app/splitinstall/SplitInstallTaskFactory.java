package app.splitinstall;

import appupdate.Provider;

/** Makes pack tasks; it holds its graph dependencies and is its own product. */
public final class SplitInstallTaskFactory implements Provider {
    public final Provider[] dependencies;
    public final int variant;

    public SplitInstallTaskFactory(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, int variant) {
        // Order is kept: p1 sits at index 0 and p5 at index 4.
        this.dependencies = new Provider[] {p1, p2, p3, p4, p5};
        this.variant = variant;
    }

    @Override
    public Object get() {
        // Returns itself, so no new task factory is built per call.
        return this;
    }
}
