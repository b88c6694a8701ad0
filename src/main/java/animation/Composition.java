package animation;

/** A parsed animation, the value a LottieResult holds on success. */
public class Composition {
}
