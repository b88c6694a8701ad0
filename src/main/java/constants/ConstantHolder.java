package constants;

/** The one shared constant value. */
public final class ConstantHolder {
    public static final ConstantHolder instance = new ConstantHolder();

    /**
     * The constructor is private, so instance is the only object of this class.
     */
    private ConstantHolder() {
    }
}
