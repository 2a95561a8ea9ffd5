/*
 * Function type that takes two arguments and returns a value of type R.
 */
package functions;

import base.FunctionType;

public interface Function2<P1, P2, R> extends FunctionType<R> {
  R invoke(P1 paramP1, P2 paramP2);
}
