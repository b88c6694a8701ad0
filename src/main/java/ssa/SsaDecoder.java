package ssa;

import java.util.List;

import subtitle.SubtitleDecoder;

/** SSA/ASS subtitles, whose header is the initialization data. */
public final class SsaDecoder implements SubtitleDecoder {
    public final List initializationData;

    /**
     * The header list is kept as given, not copied.
     */
    public SsaDecoder(List initializationData) {
        this.initializationData = initializationData;
    }
}
