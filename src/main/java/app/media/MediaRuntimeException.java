package app.media;

import checks.NullChecks;

public class MediaRuntimeException extends RuntimeException {

    public MediaRuntimeException(String str) {
        super(str);
    }

    // The int only selects this overload; the message is used as given.
    public MediaRuntimeException(String str, int i) {
        super(str);
    }

    /**
     * Fixed message used when no details about the missing fields are available.
     */
    public MediaRuntimeException() {
        super("Message was missing required fields.  (Lite runtime could not determine which fields were missing).");
    }

    public MediaRuntimeException(String message, Throwable th) {
        super(checkMessage(message), th);
    }

    /**
     * Runs while the super-constructor arguments are evaluated, so a null message fails before any
     * exception object is set up.
     */
    private static String checkMessage(String message) {
        NullChecks.checkParameter(message, "message");
        return message;
    }

    // 4: bind failure, 6: no message, anything else: frame retrieval failure.
    public MediaRuntimeException(int i) {
        super(i == 4 ? "Failed to bind to the service." : i == 6 ? null : "MediaMetadataRetriever failed to retrieve a frame without throwing, check the adb logs for .*MetadataRetriever.* prior to this exception for details");
    }
}
