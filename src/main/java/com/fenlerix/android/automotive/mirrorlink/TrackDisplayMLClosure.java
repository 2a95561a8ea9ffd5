/*
 * Holds the state array built by trackDisplayML: the controller, the boxed premium flag, the
 * option string and the join point. When the tracking aspect runs it, it unpacks those slots,
 * calls MLController.noOp and returns null.
 */
package com.fenlerix.android.automotive.mirrorlink;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;
import org.aspectj.runtime.internal.Conversions;

// Closure around the body of MLController.trackDisplayML, passed to the tracking aspect.
public class TrackDisplayMLClosure extends AroundClosure {
  public TrackDisplayMLClosure(Object[] args) {
    super(args);
  }

  @Override
  public Object run(Object[] args) {
    Object[] state = this.state;
    MLController controller = (MLController) state[0];
    Conversions.booleanValue(state[1]);
    String uid = (String) state[2];
    JoinPoint joinPoint = (JoinPoint) state[3];
    MLController.noOp();
    return null;
  }
}
