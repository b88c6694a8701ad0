package dvb;

import java.util.List;

import subtitle.SubtitleDecoder;

/** DVB subtitles, set up by the stream's initialization data. */
public final class DvbSubtitleDecoder implements SubtitleDecoder {
    public final List initializationData;

    /**
     * Stores the caller's list itself, so later changes to it show here.
     */
    public DvbSubtitleDecoder(List initializationData) {
        this.initializationData = initializationData;
    }
}
