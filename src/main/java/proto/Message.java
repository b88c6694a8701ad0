package proto;

/** A message that a builder can copy before changing it once built. */
public abstract class Message implements Cloneable {
    /**
     * A shallow clone. The catch cannot trigger because Message implements Cloneable.
     */
    public Message copy() {
        try {
            return (Message) clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }
}
