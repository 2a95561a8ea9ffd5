/*
 * Function type that takes four arguments and returns a value of type R.
 */
package functions;

import base.FunctionType;

public interface Function4<P1, P2, P3, P4, R> extends FunctionType<R> {
  R invoke(P1 paramP1, P2 paramP2, P3 paramP3, P4 paramP4);
}
