package app.splitinstall;

import android.content.Context;

import appupdate.Provider;

/** Provides the module's context to the asset pack graph. */
public final class AppContextHolder implements Provider {
    public final AppModule module;

    public AppContextHolder(AppModule module) {
        this.module = module;
    }

    public Context getContext() {
        return module.context;
    }

    @Override
    public Object get() {
        return getContext();
    }
}
