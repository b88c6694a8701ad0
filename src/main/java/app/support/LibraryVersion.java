package app.support;

/** A library name and its version, as reported by the version components. */
public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    /**
     * Both values are stored as given, with no checks or trimming.
     */
    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
