package base;

/** Common supertype of the function interfaces in the functions package. */
public interface BaseFunction {
}
