package splitinstall;

/** A recorded install session: the module it installs and the module's version. */
public final class SessionRecord {
    public final Module info;
    public final int version;

    /**
     * Wraps the name in a Module so info.name reads it. The version is stored as given.
     */
    public SessionRecord(String moduleName, int version) {
        this.info = new Module(moduleName);
        this.version = version;
    }

    /** A module by name. */
    public static final class Module {
        public final String name;

        public Module(String name) {
            this.name = name;
        }
    }
}
