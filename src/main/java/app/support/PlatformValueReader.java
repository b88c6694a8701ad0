package app.support;

/** Reads one platform value for a library-version component. */
public interface PlatformValueReader {
}
