package events;

/** A listener on an {@link EventBus} channel. */
public interface EventListener {
    /** Handles an event posted on the channel; returns 2 when it acted on it, 3 when not. */
    int handleEvent(int eventId, Object data);
}
