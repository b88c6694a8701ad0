package functions;

import base.BaseFunction;

/**
 * Function type whose single call takes two Object arguments.
 */
public interface TwoArgFunction extends BaseFunction {
    /** Invoke the function with two arguments. **/
    Object invoke(Object first, Object second);
}
