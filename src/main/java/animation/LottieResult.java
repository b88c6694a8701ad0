/*
 * Holds either a successful composition or the throwable that replaced it; a result built from a
 * throwable has a null value.
 */
package animation;

import java.util.Arrays;

public final class LottieResult {
  public final Object value;
  public final Throwable exception;

  public LottieResult(Composition value) {
    this.value = value;
    this.exception = null;
  }

  public LottieResult(Throwable exception) {
    this.value = null;
    this.exception = exception;
  }

  @Override public boolean equals(Object o) {
    if (this == o) return true;
    if (!(o instanceof LottieResult)) return false;

    LottieResult that = (LottieResult) o;
    // Successes compare by value, and failures by exception text, so two
    // IllegalStateException("x") results match because both print
    // "java.lang.IllegalStateException: x".
    if (value != null && value.equals(that.value)) {
      return true;
    } else if (exception != null && that.exception != null) {
      return exception.toString().equals(that.exception.toString());
    }
    return false;
  }

  @Override public int hashCode() {
    return Arrays.hashCode(new Object[] {value, exception});
  }
}
