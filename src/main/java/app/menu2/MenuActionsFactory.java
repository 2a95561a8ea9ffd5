package app.menu2;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.view.component.menu.MenuActions;
import com.fenlerix.android.mobile.menu.MobileMenuActionsFactory;

/**
 * Dependencies are resolved through the application's service repository (Koin behind it) on every
 * call, so each call returns a new MobileMenuActions.
 */
final public class MenuActionsFactory {
    public MenuActions createMenuActions() {
        return new MobileMenuActionsFactory(CoyoteApplication.getInstance().getServiceRepository()).create();
    }
}
