/*
 * Supplies the context held by an AppModule, passing it through checkProvided first. Other
 * factories cast to this class and read module.context directly.
 */
package app.update;

import app.splitinstall.AppModule;

import android.content.Context;

import appupdate.InstanceProvider;

public final class ContextProvider implements InstanceProvider {
    public final AppModule module;

    public ContextProvider(AppModule appModule) {
        this.module = appModule;
    }

    @Override
    public final Object provide() {
        Context context = this.module.context;
        com.bumptech.glide.PlayCoreGraphUtils.checkProvided(context);
        return context;
    }
}
