package functions;

import base.BaseFunction;

/**
 * Function type whose single call takes four Object arguments.
 */
public interface FourArgFunction extends BaseFunction {
    /** Invoke the function with four arguments. **/
    Object invoke(Object first, Object second, Object third, Object fourth);
}
