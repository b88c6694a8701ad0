/*
 * Immutable session event that adds an error code, a module name and a total byte count to the
 * session id and data held by SessionEvent.
 */
package app.splitinstall;

public final class SessionUpdate extends SessionEvent {
    public final int errorCode;
    public final long bytesTotal;
    public final String moduleName;

    public SessionUpdate(int sessionId, String sessionData, int errorCode, String moduleName, long bytesTotal) {
        super(sessionId, sessionData);
        this.errorCode = errorCode;
        this.bytesTotal = bytesTotal;
        this.moduleName = moduleName;
    }
}
