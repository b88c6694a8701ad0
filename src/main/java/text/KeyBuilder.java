/*
 * Static helpers that start a StringBuilder from a string or join strings. builder, newBuilder and
 * start all delegate to of, so they behave the same.
 */
package text;

/**
 * String building shorthands for keys, log and display text.
 */
public class KeyBuilder {

    public static StringBuilder of(String start) {
        return new StringBuilder(start);
    }

    public static StringBuilder builder(String start) {
        return of(start);
    }

    public static StringBuilder newBuilder(String start) {
        return of(start);
    }

    public static StringBuilder start(String start) {
        return of(start);
    }

    public static StringBuilder concatBuilder(String first, String second) {
        // Returns the builder so callers keep appending; concatBuilder("a", "b") holds "ab".
        return of(first).append(second);
    }

    public static String join(String first, String second, String third) {
        // Plain concatenation, so a null argument appears as the text null.
        return first + second + third;
    }
}
