package decoder;

/** Counters of a decoder's work. */
public final class DecoderStats {
}
