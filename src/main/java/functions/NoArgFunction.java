package functions;

import base.BaseFunction;

/**
 * Function type whose single call takes no arguments and returns an Object.
 */
public interface NoArgFunction extends BaseFunction {
    /** Invoke the function without any arguments. **/
    Object invoke();
}
