/*
 * Implements the MenuActionsFactory contract with a create method that throws.
 */
package com.fenlerix.android.jump.view.component.menu;

public class DeviceMenuActionsFactory implements MenuActionsFactory {

    @Override
    public MenuActions create() {
        throw null;
    }
}
