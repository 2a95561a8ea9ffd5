/*
 * Lets the tracking aspect proceed into the help action: run casts captured state slot 0 to
 * MenuActions, calls goToHelp, and returns null.
 */
package com.fenlerix.android.jump.view.component;

import org.aspectj.runtime.internal.AroundClosure;

public class MenuActions$AjcClosure9 extends AroundClosure {
    public MenuActions$AjcClosure9(Object[] objArray) {
        super(objArray);
    }

    @Override
    public final Object run(Object[] args) {
        MenuActions.goToHelp((MenuActions)this.state[0]);
        return null;
    }
}
