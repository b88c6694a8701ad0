/*
 * Registers one listener on channel 105 and one on 106, posts to each, then unregisters the 106
 * listener and posts again; exactly two deliveries are expected, in order.
 */
package events;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** Events reach the listeners registered on their channel, and only while registered. */
public class EventBusTest {
    @Test
    public void deliversToRegisteredListenersOfTheChannel() {
        List<String> got = new ArrayList<>();
        EventListener splash = (id, data) -> { got.add("splash " + id + " " + data); return 2; };
        EventListener settings = (id, data) -> { got.add("settings " + id); return 3; };
        EventBus.getChannel(105).register(splash);
        EventBus.getChannel(106).register(settings);

        EventBus.getChannel(105).post(8, "x");
        EventBus.getChannel(106).post(13, null);
        EventBus.getChannel(106).unregister(settings);
        // This post reaches no listener, so the list keeps its two entries.
        EventBus.getChannel(106).post(13, null);

        assertEquals(List.of("splash 8 x", "settings 13"), got);
    }
}
