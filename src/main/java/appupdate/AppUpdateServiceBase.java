/*
 * Abstract binder base for the app update service, built with a null interface descriptor.
 */
package appupdate;

public abstract class AppUpdateServiceBase extends BinderStub implements AppUpdateService {
    public static final int NONE = 0;
    protected AppUpdateServiceBase() {
        super((String)null);
    }
}
