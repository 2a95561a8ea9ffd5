/*
 * AspectJ around-closure for the tracked error method: run unpacks the service and the join point
 * from its state array, calls the empty noOp body and returns null.
 */
package com.fenlerix.android.jump.service.sound;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.AroundClosure;

public class AudioStreamService$AjcClosure1 extends AroundClosure {
    public AudioStreamService$AjcClosure1(Object[] arguments) {
        super(arguments);
    }

    @Override // org.aspectj.runtime.internal.AroundClosure
    public Object run(Object[] arguments) {
        Object[] closureState = this.state;
        AudioStreamService audioStreamService = (AudioStreamService) closureState[0];
        JoinPoint joinPoint = (JoinPoint) closureState[1];
        AudioStreamService.noOp();
        return null;
    }
}
