/*
 * Function type that takes three arguments and returns a value of type R.
 */
package functions;

import base.FunctionType;

public interface Function3<P1, P2, P3, R> extends FunctionType<R> {
  R invoke(P1 paramP1, P2 paramP2, P3 paramP3);
}
