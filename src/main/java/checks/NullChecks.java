/*
 * Throws NullPointerException for a null argument: checkParameter puts the parameter's name in the
 * message, checkNotNull gives no message.
 */
package checks;

/** Null checks for parameters declared non-null. */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String name) {
        if (value == null) {
            throw new NullPointerException("Parameter specified as non-null is null: " + name);
        }
    }

    public static void checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
    }
}
