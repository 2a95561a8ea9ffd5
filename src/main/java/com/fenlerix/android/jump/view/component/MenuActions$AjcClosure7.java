/*
 * Lets the tracking aspect proceed into the settings action: run casts captured state slot 0 to
 * MenuActions, calls goToSettings, and returns null.
 */
package com.fenlerix.android.jump.view.component;

import org.aspectj.runtime.internal.AroundClosure;

public class MenuActions$AjcClosure7 extends AroundClosure {
    public MenuActions$AjcClosure7(Object[] objArray) {
        super(objArray);
    }

    @Override
    public final Object run(Object[] args) {
        MenuActions.goToSettings((MenuActions)this.state[0]);
        return null;
    }
}
