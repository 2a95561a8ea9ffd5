/*
 * Type with nine parameter types and result R, declaring no invoke method itself.
 */
package functions;

import base.FunctionType;

public interface Function9<P1, P2, P3, P4, P5, P6, P7, P8, P9, R> extends FunctionType<R> {}
