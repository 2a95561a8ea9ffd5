/*
 * Picks the theme drawable for a menu item by switching on the ordinal of its MenuItemType.
 */
package com.fenlerix.android.mobile.utils;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;

public class MobileMenuItemHelper {
    public static Drawable getMenuIcon(MobileThemeViewModel themeViewModelObs, MenuItemViewModel<MenuItemType> menuItemViewModel) {
        // cases are ordinals of MenuItemType
        switch (menuItemViewModel.getType().ordinal()) {
            // Because cases are ordinals, reordering or inserting MenuItemType constants changes
            // which icon each type gets, with no compile error.
            case 0:
                return themeViewModelObs.getAccountIcon();
            case 1:
                return themeViewModelObs.getStatsIcon();
            case 2:
                return themeViewModelObs.getSettingsIcon();
            case 3:
                return themeViewModelObs.getSosIcon();
            case 4:
                return themeViewModelObs.getBluetoothIcon();
            case 5:
                return themeViewModelObs.getUpdateMapsIcon();
            case 6:
                return themeViewModelObs.getExpertIcon();
            case 7:
                return themeViewModelObs.getHelpIcon();
            case 8:
                return themeViewModelObs.getLogoutIcon();
            case 9:
                return themeViewModelObs.getExitIcon();
            case 10:
            // Ordinals 10 and 13 share the navigation icon.
            case 13:
                return themeViewModelObs.getNavIcon();
            case 16:
                return themeViewModelObs.getMyOffersIcon();
            // Any other ordinal, such as 11, 12, 14, 15 or above 16, returns null, so callers must
            // handle a missing icon.
            default:
                return null;
        }
    }
}
