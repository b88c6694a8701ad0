package player;

import java.util.List;

/** Format of a media track as the subtitle decoders need it. */
public final class Format {
    public final String sampleMimeType;
    public final List initializationData;
    public final int accessibilityChannel;

    /**
     * Fields are stored as given, and the list is shared rather than copied.
     */
    public Format(String sampleMimeType, List initializationData, int accessibilityChannel) {
        this.sampleMimeType = sampleMimeType;
        this.initializationData = initializationData;
        this.accessibilityChannel = accessibilityChannel;
    }
}
