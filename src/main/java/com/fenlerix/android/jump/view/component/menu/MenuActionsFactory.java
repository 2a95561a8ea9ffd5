/*
 * Factory contract that returns a MenuActions instance from its no-argument create method.
 */
package com.fenlerix.android.jump.view.component.menu;

public interface MenuActionsFactory {
    MenuActions create();
}
