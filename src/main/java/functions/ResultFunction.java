/*
 * Adds to BaseFunction one no-argument getResult method that returns an Object.
 */
package functions;

import base.BaseFunction;

public interface ResultFunction extends BaseFunction {
    Object getResult();
}
