package splitinstall;

/** Supplies a result when asked. */
public interface ResultSupplier {
    /**
     * The result is produced only when supply() is called.
     */
    Object supply();
}
