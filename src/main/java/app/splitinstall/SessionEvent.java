package app.splitinstall;

/** An event of one pack session. */
public class SessionEvent {
    public final int sessionId;
    public final String sessionData;

    /**
     * Id and data are kept as given.
     */
    public SessionEvent(int sessionId, String sessionData) {
        this.sessionId = sessionId;
        this.sessionData = sessionData;
    }
}
