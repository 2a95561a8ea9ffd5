/*
 * Maps each settings menu item type to its themed icon from ThemeViewModel, with the advanced
 * settings icon as the fallback.
 */
package com.fenlerix.android.jump.view.component;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.settings.SettingItemType;

public class SettingsItemHelper {

    /**
     * A single switch on the item's type does the mapping. ADVANCED_SETTINGS and any type not
     * listed, such as a newly added one, both return the advanced settings drawable, so a new type
     * shows that icon until it gets its own case.
     */
    public static Drawable getSettingsIcon(ThemeViewModel themeViewModel, MenuItemViewModel<SettingItemType> item) {
        switch (item.getItemType()) {
            case ADVANCED_SETTINGS:
                return themeViewModel.getAdvancedSettingsDrawable();
            case ALERTS:
                return themeViewModel.getAlertsSettingsDrawable();
            case GENERAL:
                return themeViewModel.getGeneralSettingsDrawable();
            case TECHNICAL_INFOS:
                return themeViewModel.getTechnicalInfosDrawable();
            case BLUETOOTH:
                return themeViewModel.getBluetoothSettingsDrawable();
            case MAP_NAVIGATION:
                return themeViewModel.getMapNavigationSettingsDrawable();
            case SPEEDLIMIT:
                return themeViewModel.getSpeedLimitSettingsDrawable();
            case HELP:
                return themeViewModel.getHelpDrawable();
            case SOUND:
                return themeViewModel.getSoundSettingsDrawable();
            default:
                return themeViewModel.getAdvancedSettingsDrawable();
        }
    }
}
