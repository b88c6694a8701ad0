package events;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app's event bus: numbered channels, each delivering the events posted on it (an event id and
 * some data) to the listeners registered on it at that moment, on the poster's thread. E.g. the
 * start-up sends event 8 on channel 5 to the splash screen; stopping the black screen sends event
 * 13 on channel 6 to the screens that show its switch.
 */
public final class EventBus {
    private static final Map<Integer, Channel> CHANNELS = new HashMap<>();

    public static synchronized Channel getChannel(int id) {
        // Synchronized so each id gets exactly one Channel, created on first request.
        return CHANNELS.computeIfAbsent(id, key -> new Channel());
    }

    public static final class Channel {
        /**
         * Copy-on-write lets listeners register or unregister during post; the running post keeps
         * its snapshot.
         */
        private final List<EventListener> listeners = new CopyOnWriteArrayList<>();

        public void register(EventListener listener) {
            // Registering the same listener twice has no effect.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }

        public void unregister(EventListener listener) {
            listeners.remove(listener);
        }

        public void post(int eventId, Object data) {
            for (EventListener listener : listeners) {
                listener.handleEvent(eventId, data);
            }
        }
    }
}
