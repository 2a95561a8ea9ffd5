/*
 * An AspectJ around-closure whose a() runs CoyoteHereManager.trackStub and returns null, so the
 * advice can carry on into that body.
 */
package com.fenlerix.android.jump.service.here;

import org.aspectj.runtime.internal.AroundClosure;

public class CoyoteHereManager$AjcClosure1 extends AroundClosure {
    public CoyoteHereManager$AjcClosure1(Object[] args) {
        super(args);
    }

    @Override
    public final Object a() {
        CoyoteHereManager.trackStub();
        return null;
    }
}
