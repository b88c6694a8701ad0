package appupdate;

/** The Play Store's asset module service. */
public interface AssetModuleServiceApi {
}
