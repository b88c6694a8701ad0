package util;

/** Digits of hexadecimal text. */
public final class CharTable {
    public static final char[] HEX_CHARS = "0123456789abcdef".toCharArray();

    private CharTable() {}
}
