package registry;

/** A registered decoder's data class and the resource class it yields. */
public final class Registration {
    public final Class dataClass;
    public final Class resourceClass;

    /**
     * Both classes are stored as given; together they identify one registration.
     */
    public Registration(Class dataClass, Class resourceClass) {
        this.dataClass = dataClass;
        this.resourceClass = resourceClass;
    }
}
