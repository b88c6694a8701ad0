package appupdate;

/** The Play Store's in-app update service. */
public interface UpdateServiceApi {
}
