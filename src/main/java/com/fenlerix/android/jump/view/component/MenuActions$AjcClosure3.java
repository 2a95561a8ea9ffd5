/*
 * Lets the tracking aspect proceed into the stats action: run casts captured state slot 0 to
 * MenuActions, calls goToMyStats, and returns null.
 */
package com.fenlerix.android.jump.view.component;

import org.aspectj.runtime.internal.AroundClosure;

public class MenuActions$AjcClosure3 extends AroundClosure {
    public MenuActions$AjcClosure3(Object[] objArray) {
        super(objArray);
    }

    @Override
    public final Object run(Object[] args) {
        MenuActions.goToMyStats((MenuActions)this.state[0]);
        return null;
    }
}
