package extractor;

/** Media input an extractor reads; peeking reads ahead without consuming. */
public class InputSource {
    /**
     * The position that peeking has reached in the input.
     */
    public long peekPosition;
}
