package lifecycle;

/** Knows the size of a view it loads into. */
public interface ViewSizeProvider {
}
