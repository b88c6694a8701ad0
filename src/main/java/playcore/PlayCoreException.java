package playcore;

/** A Play Core error code; kind 1 is an install error, 2 a review error. */
public final class PlayCoreException extends RuntimeException {
    public final int errorCode;
    public final int kind;

    public PlayCoreException(int errorCode, int kind) {
        // Any kind other than 2 is labelled as an install error, e.g. (-2, 1) gives "Install
        // Error(-2)".
        super((kind == 2 ? "Review Error(" : "Install Error(") + errorCode + ")");
        this.errorCode = errorCode;
        this.kind = kind;
    }
}
