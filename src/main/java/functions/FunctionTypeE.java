/*
 * Declares no members of its own beyond what BaseFunction provides.
 */
package functions;

import base.BaseFunction;

public interface FunctionTypeE extends BaseFunction {
}
