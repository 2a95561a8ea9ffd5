/*
 * Chooses a menu row's icon from the theme by the item's type. LOGOUT and EXIT share the exit
 * icon, and any type not listed yields null.
 */
package com.fenlerix.android.jump.view.component;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;

public class MenuItemHelper {

    public static Drawable getItemIcon(ThemeViewModel themeViewModel, MenuItemViewModel<MenuItemType> itemViewModel) {
        // Switching on an enum throws NullPointerException if getType returns null.
        switch (itemViewModel.getType()) {
            case ACCOUNT:
                return themeViewModel.getAccountIcon();
            case STATS:
                return themeViewModel.getStatsIcon();
            case SETTINGS:
                return themeViewModel.getSettingsIcon();
            case SOS:
                return themeViewModel.getSosIcon();
            case BLUETOOTH:
                return themeViewModel.getBluetoothIcon();
            case UPDATE:
                return themeViewModel.getUpdateIcon();
            case EXPERT:
                return themeViewModel.getExpertIcon();
            case HELP:
                return themeViewModel.getHelpIcon();
            // Logout shares the exit icon; there is no separate logout icon.
            case LOGOUT:
                return themeViewModel.getExitIcon();
            case EXIT:
                return themeViewModel.getExitIcon();
            case NAV:
                return themeViewModel.getNavIcon();
            case SUBSCRIPTION:
                return themeViewModel.getSubscriptionIcon();
            // Reached for any MenuItemType not listed above; callers receive null and must handle
            // a row with no icon.
            default:
                return null;
        }
    }
}
