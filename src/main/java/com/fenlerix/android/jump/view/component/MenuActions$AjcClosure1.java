/*
 * Lets the tracking aspect proceed into the information action: run casts captured state slot 0 to
 * MenuActions, calls goToMyInformation, and returns null.
 */
package com.fenlerix.android.jump.view.component;

import org.aspectj.runtime.internal.AroundClosure;

public class MenuActions$AjcClosure1 extends AroundClosure {
    public MenuActions$AjcClosure1(Object[] objArray) {
        super(objArray);
    }

    @Override
    public final Object run(Object[] args) {
        MenuActions.goToMyInformation((MenuActions)this.state[0]);
        return null;
    }
}
