package ts;

/** Collects a table's sections for its payload reader. */
public final class SectionReader {
    public final SectionPayloadReader payloadReader;

    /**
     * Final, so the payload reader cannot be swapped after construction.
     */
    public SectionReader(SectionPayloadReader payloadReader) {
        this.payloadReader = payloadReader;
    }
}
