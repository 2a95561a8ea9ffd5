/*
 * Supplies the item binder that a binding collection adapter uses to render the menu. For each
 * MenuItem2 it picks a layout and a binding variable id by the item's type, and it attaches the
 * shared theme resource object as an extra. The subscription entry chooses between two layouts
 * from a flag fixed at construction.
 */
package menu;

import com.fenlerix.android.R;
import com.fenlerix.coyote.model.menu.MenuItemType;

import alert.MapThemeResources;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;
import app.menu3.MenuItem2;

public final class MenuItemBinder {

    // the numeric arguments are data binding variable ids
    public final OnItemBind<MenuItem2<MenuItemType>> itemBinder = new OnItemBind<MenuItem2<MenuItemType>>() {
        @Override
        public void onItemBind(ItemBinding itemBinding, int i, MenuItem2<MenuItemType> item) {
            // Switching on an enum requires a non-null value; a null item or item value throws
            // NullPointerException.
            switch (item.getValue()) {
                case QUICK_ACTION:
                    itemBinding.set(561, R.layout.menu_quick_actions_mobile);
                    // Every handled case binds the same extra, so each layout can reach the theme
                    // object under that id.
                    itemBinding.bindExtra(956, viewModel);
                    break;
                case SUBSCRIPTION:
                    itemBinding.set(1026, subscriptionLayout());
                    itemBinding.bindExtra(956, viewModel);
                    break;
                case UPDATE_MAPS:
                    itemBinding.set(558, R.layout.menu_item_map_update_mobile);
                    itemBinding.bindExtra(956, viewModel);
                    break;
                case EXIT:
                case BLUETOOTH:
                case STATS:
                case SETTINGS:
                case SOS:
                case NAV:
                case EXPERT:
                case MY_OFFERS:
                case ACCOUNT:
                    itemBinding.set(552, R.layout.menu_item_mobile);
                    itemBinding.bindExtra(956, viewModel);
                    break;
                case SOFTWARE_VERSION:
                    itemBinding.set(552, R.layout.menu_software_version_mobile);
                    itemBinding.bindExtra(956, viewModel);
                    break;
                case LOGOUT:
                    itemBinding.set(552, R.layout.menu_logout_mobile);
                    itemBinding.bindExtra(956, viewModel);
                    break;
                // Types not listed here, such as HELP, throw at this point, so a new MenuItemType
                // needs its own case.
                default:
                    throw new IllegalStateException("MenuItemType not managed : " + item.getValue().name());
            }
        }
    };
    /**
     * The anonymous binder reads this field at bind time, not when the binder field is
     * initialised. It therefore sees the constructor's assignment even though the field
     * initializer runs first.
     */
    private MapThemeResources viewModel;
    private final boolean alternateSubscriptionLayout;

    public MenuItemBinder(MapThemeResources viewModel, boolean alternateSubscriptionLayout) {
        this.viewModel = viewModel;
        this.alternateSubscriptionLayout = alternateSubscriptionLayout;
    }

    private int subscriptionLayout(){
        return alternateSubscriptionLayout ? R.layout.menu_subscription_emil_frey :  R.layout.menu_subscription;
    }
}
