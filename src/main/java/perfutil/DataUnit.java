package perfutil;

/** Units of data size by their byte count. */
public enum DataUnit {
    BYTES(1L),
    /**
     * Binary kilobyte: 2 KILOBYTES is 2048 bytes.
     */
    KILOBYTES(1024L);

    public final long byteCount;

    DataUnit(long byteCount) {
        this.byteCount = byteCount;
    }
}
