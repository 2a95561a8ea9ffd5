/*
 * Single-method contract for a menu item's action, run through performAction.
 */
package com.fenlerix.android.jump.view.component.menu;

public interface MenuActions {
    void performAction();
}
