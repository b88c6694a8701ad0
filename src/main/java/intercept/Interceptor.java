package intercept;

/** Sees requests as they pass. */
public interface Interceptor {
}
