/*
 * Holds the MIME type and accessibility channel a CEA-608 caption decoder is built for, both fixed
 * at construction.
 */
package cea;

import subtitle.SubtitleDecoder;

/** CEA-608 closed captions of one accessibility channel. */
public final class Cea608Decoder implements SubtitleDecoder {
    public final String mimeType;
    public final int accessibilityChannel;

    public Cea608Decoder(String mimeType, int accessibilityChannel) {
        this.mimeType = mimeType;
        this.accessibilityChannel = accessibilityChannel;
    }
}
