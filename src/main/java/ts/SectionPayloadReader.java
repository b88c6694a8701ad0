package ts;

import output.TrackSink;

import support.ByteReader;

import util.TimeAdjuster;

/** Reads the payload of complete sections of a transport stream table. */
public interface SectionPayloadReader {
    void init(TimeAdjuster timeAdjuster, TrackSink output, TrackIdGenerator idGenerator);

    /**
     * The reader starts at the section's table id byte, which PmtReader reads first.
     */
    void parsePat(ByteReader reader);
}
