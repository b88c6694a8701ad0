/*
 * Checked exception that reports a playback failure through its message alone.
 */
package player;

/** Playback failed. */
public class PlayerException extends Exception {
    public PlayerException(String message) {
        super(message);
    }
}
