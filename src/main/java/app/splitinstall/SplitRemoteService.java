/*
 * Client of the Play Store's asset module service. The constructor binds nothing: it creates a
 * connector only when the Play Store app is installed and enabled, so callers must check for a
 * null connection. The static helpers build request bundles: createOptions gives the base bundle
 * tagged "asset_packs", and toBundle adds the installed packs to it.
 */
package app.splitinstall;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Map;

import app.update.UpdateService;
import appupdate.PlayLogger;
import appupdate.ServiceConnector;
import appupdate.AssetModuleServiceProxy;
import common.VersionInfo;

/** Client of the Play Store's asset module service; without the Play Store it has no connection. */
public final class SplitRemoteService implements PackClient {
    public static final PlayLogger logger = new PlayLogger("AssetPackServiceImpl");
    public final String packageName;
    public final ServiceConnector connection;
    public final SplitInstallStore store;
    public final ExtractionManager extractionManager;

    public SplitRemoteService(Context context, SplitInstallStore store, ExtractionManager extractionManager) {
        this.packageName = context.getPackageName();
        this.store = store;
        this.extractionManager = extractionManager;
        // The connector binds only when it receives its first task.
        this.connection = UpdateService.isPlayStoreInstalled(context)
                ? new ServiceConnector(context, "com.google.android.play.core.assetmoduleservice.BIND_ASSET_MODULE_SERVICE", AssetModuleServiceProxy::new)
                : null;
    }

    public static Bundle createOptions() {
        return VersionInfo.createBundle("asset_packs");
    }

    /** One bundle per installed pack: its name and version. */
    public static Bundle toBundle(Map packVersions) {
        Bundle bundle = createOptions();
        ArrayList<Bundle> packs = new ArrayList<>();
        for (Object entry : packVersions.entrySet()) {
            Map.Entry pack = (Map.Entry) entry;
            Bundle packBundle = new Bundle();
            packBundle.putString("installed_asset_module_name", (String) pack.getKey());
            // Any Number value is accepted and widened to long. A null value or a non-String key
            // throws. For example, {"maps": 3} gives one bundle named "maps" with version 3L.
            packBundle.putLong("installed_asset_module_version", ((Number) pack.getValue()).longValue());
            packs.add(packBundle);
        }
        // An empty map still stores the list under this key, just with no entries.
        bundle.putParcelableArrayList("installed_asset_module", packs);
        return bundle;
    }
}
