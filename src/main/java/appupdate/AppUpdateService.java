package appupdate;

/** Service side of the in-app update AIDL interface. */
public interface AppUpdateService {
}
