package app.splitinstall;

/** The pack states last reported by the service. */
public final class SplitInstallStore {
}
