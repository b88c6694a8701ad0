/*
 * A checked exception carrying only a message that describes a decoding failure.
 */
package decoding;

/** Decoding failed. */
public class DecodeException extends Exception {
    public DecodeException(String message) {
        super(message);
    }
}
