package resource;

/** Buffer state of a mark-able stream: the buffer and how far a mark stays valid. */
public final class BufferedStream {
    public byte[] buffer;
    public int markLimit;

    /**
     * markLimit starts at 0 until a mark sets it.
     */
    public BufferedStream(int size) {
        this.buffer = new byte[size];
    }
}
