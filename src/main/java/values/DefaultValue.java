package values;

/** A value made fresh by a supplier, with its kind. */
public final class DefaultValue {
    public final int kind;

    /**
     * Any int is accepted; no range is checked.
     */
    public DefaultValue(int kind) {
        this.kind = kind;
    }
}
