package codec;

/** Options an encoder is given. */
public final class EncodeOptions {
}
