/*
 * Chooses the binding variable and layout for each menu entry from its menu item type. It binds
 * the shared theme view model as extra 938 on every handled type.
 */
package com.fenlerix.android.mobile.view.menu;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

/**
 * Provider de vue pour les items du menu mobile (le menu fonctionne en M/VVM)
 */
public class MenuItemViewProvider {

	/**
	 * Set by the constructor and read each time an item is bound.
	 */
	private MobileThemeViewModel themeViewModel;

	/**
	 * Constructeur.
	 * @param themeViewModel theme utilise par l'application via ses composants
	 */
	public MenuItemViewProvider(MobileThemeViewModel themeViewModel) {
		this.themeViewModel = themeViewModel;
	}

	/**
	 * Mise en relation entre le modele de vue et les layouts.
	 */
	public final OnItemBind<MenuItemViewModel<MenuItemType>> itemBinding = new OnItemBind<MenuItemViewModel<MenuItemType>>() {
		@Override
		public void onItemBind(ItemBinding itemBinding, int position, MenuItemViewModel<MenuItemType> item) {
			// The type is the item's value; a null value makes the switch throw a
			// NullPointerException.
			MenuItemType type = item.getValue();

			switch (type) {
				// Ordinary entries share one generic layout under variable 554.
				case ACCOUNT:
				case MY_OFFERS:
				case SETTINGS:
				case SOS:
				case STATS:
				case NAV:
				case BLUETOOTH:
				case EXPERT:
				case EXIT:
					itemBinding.set(554, R.layout.menu_item_mobile);
					itemBinding.bindExtra(938, themeViewModel);
					break;
				case SUBSCRIPTION:
					// Layout dedicated to subscription
					itemBinding.set(1004, R.layout.menu_subscription);
					itemBinding.bindExtra(938, themeViewModel);
					break;
				case UPDATE_MAPS:
					itemBinding.set(560, R.layout.menu_item_map_update_mobile);
					itemBinding.bindExtra(938, themeViewModel);
					break;
				// Software version and logout reuse variable 554 but each has its own layout.
				case SOFTWARE_VERSION:
					itemBinding.set(554, R.layout.menu_software_version_mobile);
					itemBinding.bindExtra(938, themeViewModel);
					break;
				case QUICK_ACTION:
					itemBinding.set(563, R.layout.menu_quick_actions_mobile);
					itemBinding.bindExtra(938, themeViewModel);
					break;
				case LOGOUT:
					itemBinding.set(554, R.layout.menu_logout_mobile);
					itemBinding.bindExtra(938, themeViewModel);
					break;
				// An enum type with no case here throws when its item is bound, and the message
				// names that type.
				default:
					throw new IllegalStateException("MenuItemType not managed : " + type.name());
			}
		}
	};
}
