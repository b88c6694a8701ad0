package output;

import app.media.SourceException;

/** No extractor recognised the stream's format. */
public class StreamFormatException extends SourceException {
    /**
     * Carries only a message; no cause is attached.
     */
    public StreamFormatException(String message) {
        super(message);
    }
}
