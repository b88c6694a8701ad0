package functions;

import base.BaseFunction;

/**
 * Function type whose single call takes one Object argument.
 */
public interface OneArgFunction extends BaseFunction {
    /** Invoke the function with one argument. **/
    Object invoke(Object argument);
}
