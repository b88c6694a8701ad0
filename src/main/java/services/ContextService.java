package services;

import android.content.Context;

/** Gives graph objects the app context. */
public final class ContextService {
    public final Context context;

    /**
     * Stores the context as given, so pass the application context to avoid holding an activity.
     */
    public ContextService(Context context) {
        this.context = context;
    }
}
