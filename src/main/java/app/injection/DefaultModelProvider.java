/*
 * Supplies the alert view-model factory preconfigured with a new menu actions factory.
 */
package app.injection;

import alertviewmodel.AlertViewModelFactory;

import app.menu2.MenuActionsFactory;

public final class DefaultModelProvider extends AlertViewModelFactory {
    public DefaultModelProvider() {
        super(new MenuActionsFactory());
    }
}
