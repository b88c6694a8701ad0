package app.splitinstall;

/** Receives pack state updates. */
public interface SplitInstallStateUpdater {
}
