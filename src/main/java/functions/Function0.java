/*
 * Function type that takes no arguments and returns a value of type R.
 */
package functions;

import base.FunctionType;

public interface Function0<R> extends FunctionType<R> {
  R invoke();
}
