package app.media;

import java.io.IOException;

/** The media source could not be read. */
public class SourceException extends IOException {
    /**
     * An IOException, so callers that handle read failures catch this too.
     */
    public SourceException(String message) {
        super(message);
    }
}
