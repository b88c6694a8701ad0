package tx3g;

import java.util.List;

import subtitle.SubtitleDecoder;

/** 3GPP timed text (tx3g), styled by the initialization data. */
public final class Tx3gDecoder implements SubtitleDecoder {
    public final List initializationData;

    /**
     * Keeps the list itself, not a copy, so later changes to it show here.
     */
    public Tx3gDecoder(List initializationData) {
        this.initializationData = initializationData;
    }
}
