package app.splitinstall;

/** Logs pack events. */
public final class SplitInstallLogger {
}
