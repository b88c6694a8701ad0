package app.media;

/** JSON string escapes of the ASCII characters; null where a character needs none. */
public final class EscapeTable {
    /**
     * Indexed by character code, so callers must keep codes below 128 before looking one up.
     */
    public static final String[] replacements = new String[128];

    static {
        for (int i = 0; i < 32; i++) {
            replacements[i] = String.format("\\u%04x", i);
        }
        replacements['"'] = "\\\"";
        replacements['\\'] = "\\\\";
        replacements['\t'] = "\\t";
        replacements['\b'] = "\\b";
        replacements['\n'] = "\\n";
        replacements['\r'] = "\\r";
        replacements['\f'] = "\\f";
    }

    private EscapeTable() {
    }
}
