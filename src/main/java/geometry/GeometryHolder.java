package geometry;

/** A scale pair for x and y, 1 meaning unscaled. */
public class GeometryHolder {
    /**
     * Both start at 1, so a fresh holder scales nothing.
     */
    public float scaleX = 1f;
    public float scaleY = 1f;
}
