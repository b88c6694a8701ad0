package proto;

/** Builds one message; changes after build() go to a copy, so a built message stays fixed. */
public class MessageBuilder {
    public Object message;
    private boolean built;

    public MessageBuilder(Message message) {
        this.message = message;
    }

    /**
     * Call this before each change. After build() it swaps in a copy, so the message already
     * returned stays unchanged.
     */
    public void ensureMutable() {
        if (built) {
            message = ((Message) message).copy();
            built = false;
        }
    }

    public Object build() {
        built = true;
        return message;
    }
}
