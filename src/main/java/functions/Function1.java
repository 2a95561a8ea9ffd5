/*
 * Function type that takes one argument of type P1 and returns an R.
 */
package functions;

import base.FunctionType;

public interface Function1<P1, R> extends FunctionType<R> {
  R invoke(P1 paramP1);
}
