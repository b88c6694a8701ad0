/*
 * Kind 0 returns the AppUpdateController from its source after checkProvided. Kind 1 wraps a
 * DownloadConfig in a DownloadTracker. Any other kind wraps a Context in a ContextService.
 */
package app.update;

import app.splitinstall.DownloadConfig;
import app.splitinstall.DownloadTracker;

import android.content.Context;

import appupdate.InstanceProvider;

import services.ContextService;

public final class ServiceFactory implements InstanceProvider {
    public final int kind;

    public final InstanceProvider source;

    public ServiceFactory(InstanceProvider source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object provide() {
        int i = this.kind;
        InstanceProvider provider = this.source;
        switch (i) {
            case 0:
                // No new controller is built here; whatever the source provides is passed on, so
                // whether instances are shared depends on the source.
                AppUpdateController controller = (AppUpdateController) provider.provide();
                com.bumptech.glide.PlayCoreGraphUtils.checkProvided(controller);
                return controller;
            case 1:
                return new DownloadTracker((DownloadConfig) provider.provide());
            default:
                return new ContextService((Context) provider.provide());
        }
    }
}
