package app.splitinstall;

import appupdate.Provider;

/** Makes pack sessions; variant 0 is the local testing client. It holds its graph dependencies and is its own product. */
public final class SplitInstallSessionFactory implements Provider, PackClient {
    public final Provider[] dependencies;
    public final int variant;

    public SplitInstallSessionFactory(Provider p1, Provider p2, Provider p3, Provider p4, Provider p5, Provider p6, Provider p7, int variant) {
        // Order is kept: p1 sits at index 0 and p7 at index 6.
        this.dependencies = new Provider[] {p1, p2, p3, p4, p5, p6, p7};
        this.variant = variant;
    }

    @Override
    public Object get() {
        // The factory is its own product, so every get returns this same instance.
        return this;
    }
}
