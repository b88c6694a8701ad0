package transport;

import android.content.Context;

/** What transport backends are created with: the app context and the clock. */
public final class CreationContextFactory {
    public final Context context;
    public final Clock clock;

    /**
     * Both references are stored as given; neither is checked for null.
     */
    public CreationContextFactory(Context context, Clock clock) {
        this.context = context;
        this.clock = clock;
    }
}
