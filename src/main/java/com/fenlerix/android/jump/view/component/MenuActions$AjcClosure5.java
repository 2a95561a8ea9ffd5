/*
 * Lets the tracking aspect proceed into the subscription action: run casts state slot 0 to
 * MenuActions, calls goToMySubscription, and returns null.
 */
package com.fenlerix.android.jump.view.component;

import org.aspectj.runtime.internal.AroundClosure;

public class MenuActions$AjcClosure5 extends AroundClosure {
    public MenuActions$AjcClosure5(Object[] objArray) {
        super(objArray);
    }

    @Override
    public final Object run(Object[] args) {
        MenuActions.goToMySubscription((MenuActions)this.state[0]);
        return null;
    }
}
