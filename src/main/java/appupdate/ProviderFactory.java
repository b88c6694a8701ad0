package appupdate;

/** Provides an object of the Play Core graph, made by the implementer. */
public interface ProviderFactory extends InstanceProvider {
    Object getWrappedProvider();

    @Override
    default Object provide() {
        return getWrappedProvider();
    }
}
