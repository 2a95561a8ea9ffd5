/*
 * Type with six parameter types and result R, declaring no invoke method itself.
 */
package functions;

import base.FunctionType;

public interface Function6<P1, P2, P3, P4, P5, P6, R> extends FunctionType<R> {}
