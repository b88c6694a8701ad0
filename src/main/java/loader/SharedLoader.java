package loader;

/** A loader shared by the whole process. */
public final class SharedLoader {
}
