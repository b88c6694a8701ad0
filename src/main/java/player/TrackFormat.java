package player;

/** Format of a track a renderer plays. */
public final class TrackFormat {
    public final String sampleMimeType;

    /**
     * Only the MIME type of the track is kept.
     */
    public TrackFormat(String sampleMimeType) {
        this.sampleMimeType = sampleMimeType;
    }
}
