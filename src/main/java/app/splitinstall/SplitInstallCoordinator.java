package app.splitinstall;

import appupdate.Provider;

/** Coordinates pack sessions; it holds its graph dependencies and is its own product. */
public final class SplitInstallCoordinator implements Provider {
    public final Provider[] dependencies;
    public final int variant;

    public SplitInstallCoordinator(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, Provider p8, Provider p9, int variant) {
        // The variant is kept apart from the nine providers.
        this.dependencies = new Provider[] {p1, p2, p3, p4, p5, p6, p7, p8, p9};
        this.variant = variant;
    }

    @Override
    public Object get() {
        // Returns itself, so every get() gives the same coordinator.
        return this;
    }
}
