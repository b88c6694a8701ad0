package appupdate;

/** A graph provider whose product is read with get(). */
public interface Provider extends ProviderFactory {
    Object get();

    @Override
    default Object getWrappedProvider() {
        return get();
    }
}
