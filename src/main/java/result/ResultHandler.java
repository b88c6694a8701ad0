package result;

import android.os.Bundle;

/** Logs an event to analytics. */
public interface ResultHandler {
    /**
     * Each call logs one event, with its data packed in the Bundle.
     */
    void logEvent(Bundle event);
}
