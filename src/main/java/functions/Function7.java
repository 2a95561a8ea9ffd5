/*
 * Type with seven parameter types and result R, declaring no invoke method itself.
 */
package functions;

import base.FunctionType;

public interface Function7<P1, P2, P3, P4, P5, P6, P7, R> extends FunctionType<R> {}
