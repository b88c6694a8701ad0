package appupdate;

/** Supplies one object of the Play Core dependency graph. */
public interface InstanceProvider {
    Object provide();
}
