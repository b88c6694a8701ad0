package app.splitinstall;

import android.content.Context;

/** Root of a Play Core component: the context it is built for. */
public final class AppModule {
    public final Context context;

    /**
     * Keeps the context as given, not its application context.
     */
    public AppModule(Context context) {
        this.context = context;
    }
}
