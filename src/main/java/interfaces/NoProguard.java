package interfaces;

/**
 * Marker for Gson models whose field names must survive shrinking.
 */
public interface NoProguard {
}
