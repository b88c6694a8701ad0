package cea;

import subtitle.SubtitleDecoder;

/** CEA-708 closed captions of one accessibility channel. */
public final class Cea708Decoder implements SubtitleDecoder {
    public final int accessibilityChannel;

    /**
     * The channel is stored as given, with no range check.
     */
    public Cea708Decoder(int accessibilityChannel) {
        this.accessibilityChannel = accessibilityChannel;
    }
}
