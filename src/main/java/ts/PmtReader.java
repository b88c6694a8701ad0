package ts;

import output.TrackSink;

import support.ByteReader;

import util.TimeAdjuster;

/** Reads the program map table of one program, found at pid. */
public final class PmtReader implements SectionPayloadReader {
    private final TsParser parser;
    private final int pid;

    public PmtReader(TsParser parser, int pid) {
        this.parser = parser;
        this.pid = pid;
    }

    /**
     * Nothing to set up, since this reader produces no tracks of its own.
     */
    @Override
    public void init(TimeAdjuster timeAdjuster, TrackSink output, TrackIdGenerator idGenerator) {
    }

    @Override
    public void parsePat(ByteReader reader) {
        // Table id 2 is a program map table; once read, its PID is dropped unless tables are kept.
        if (reader.readUnsignedByte() != 2) {
            // A section of another table leaves the reader registered and the count unchanged.
            return;
        }
        // In mode 2 the reader stays registered, so a repeated table is read again.
        if (parser.mode != 2) {
            parser.readers.remove(pid);
        }
        // Counts down once per table read, with no floor, so a kept reader can take it below zero.
        parser.remainingPmts--;
    }
}
