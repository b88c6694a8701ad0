/*
 * Sequential reader over a byte array: every read or skip moves position forward, and limit starts
 * at the array length.
 */
package support;

/** Reads bytes from an array between position and limit. */
public final class ByteReader {
    public final byte[] data;
    public int position;
    public int limit;

    public ByteReader(byte[] data) {
        this.data = data;
        this.limit = data.length;
    }

    public int readUnsignedByte() {
        // Masking turns the signed byte into 0 to 255, so byte -1 reads as 255.
        return data[position++] & 0xFF;
    }

    public void skip(int count) {
        position += count;
    }

    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }
}
