package bits;

/** Reads bit fields, most significant bit first, from a byte array. */
public final class BitReader {
    public byte[] data;
    private int bitPosition;

    /** The default-arguments form: the int and marker only say the other arguments took defaults. */
    public BitReader(byte[] data, int defaults, Object marker) {
        // Reading starts at bit 0. defaults and marker are ignored.
        this.data = data;
    }

    public void setPosition(int bitPosition) {
        this.bitPosition = bitPosition;
    }

    public int readBits(int count) {
        int value = 0;
        for (int i = 0; i < count; i++, bitPosition++) {
            // Bit 0 is the top bit of byte 0. For example, readBits(4) from 0 on byte 0xA5 gives
            // 10. Counts above 32 shift earlier bits out of the int.
            value = (value << 1) | ((data[bitPosition >> 3] >> (7 - (bitPosition & 7))) & 1);
        }
        return value;
    }

    public void skipBits(int count) {
        bitPosition += count;
    }
}
