package app.splitinstall;

/** Where an installed pack and its assets are. */
public final class PackInfo {
    public final String path;
    public final String assetsPath;

    /**
     * Both paths are kept as given; nothing checks them for null.
     */
    public PackInfo(String path, String assetsPath) {
        this.path = path;
        this.assetsPath = assetsPath;
    }
}
