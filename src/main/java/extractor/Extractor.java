package extractor;

import java.io.EOFException;

import output.TrackSink;

/** Extracts the tracks of one container format. */
public interface Extractor {
    /** Whether the input looks like this format; reads by peeking. */
    boolean sniff(InputSource input) throws EOFException;

    /**
     * Gives the extractor the sink its tracks are written to.
     */
    void attach(TrackSink output);
}
