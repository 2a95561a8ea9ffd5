/*
 * Builds the icon for a settings menu row that changes when the row is pressed. The row's
 * SettingItemType value picks a pair of themed drawables, a pressed one and a normal one, and
 * StateListDrawableBuilder combines the pair into a single drawable. Types without a case of their
 * own get the advanced-settings pair.
 */
package com.fenlerix.android.mobile.view.settings;

import android.graphics.drawable.Drawable;

import com.fenlerix.android.R;
import com.fenlerix.android.jump.utils.theme.StateListDrawableBuilder;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.settings.SettingItemType;

/**
 * Utility class to provide icons for MobileSettingsItem.
 */
public class MobileSettingsItemHelper {

    /**
     * Builds a new drawable on each call. Every branch adds the pressed image first and the
     * not-pressed image second, so a new branch should keep that order to behave like the others.
     */
    public static Drawable getSettingItemIcon(MobileThemeViewModel themeViewModel, MenuItemViewModel<SettingItemType> menuItemViewModel) {

        // The value is used as an enum switch key, so a null value throws a NullPointerException
        // before any case is tried.
        switch (menuItemViewModel.getValue()) {
            case GENERAL: {
                // Each case declares its builder inside its own block, so the same local name can
                // be reused in every case and again after the switch without clashing.
                StateListDrawableBuilder listDrawableBuilder = StateListDrawableBuilder.create();
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_general_pressed), StateListDrawableBuilder.State.PRESSED);
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_general), StateListDrawableBuilder.State.NOT_PRESSED);
                return listDrawableBuilder.build();
            }
            case ALERTS: {
                StateListDrawableBuilder listDrawableBuilder = StateListDrawableBuilder.create();
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_alerting_pressed), StateListDrawableBuilder.State.PRESSED);
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_alerting), StateListDrawableBuilder.State.NOT_PRESSED);
                return listDrawableBuilder.build();
            }
            case SPEEDLIMIT: {
                StateListDrawableBuilder listDrawableBuilder = StateListDrawableBuilder.create();
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_speedlimit_pressed), StateListDrawableBuilder.State.PRESSED);
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_speedlimit), StateListDrawableBuilder.State.NOT_PRESSED);
                return listDrawableBuilder.build();
            }
            case SOUND: {
                StateListDrawableBuilder listDrawableBuilder = StateListDrawableBuilder.create();
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_sound_pressed), StateListDrawableBuilder.State.PRESSED);
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_sound), StateListDrawableBuilder.State.NOT_PRESSED);
                return listDrawableBuilder.build();
            }
            case MAP_NAVIGATION: {
                StateListDrawableBuilder listDrawableBuilder = StateListDrawableBuilder.create();
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_nav_pressed), StateListDrawableBuilder.State.PRESSED);
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_nav), StateListDrawableBuilder.State.NOT_PRESSED);
                return listDrawableBuilder.build();
            }
            case NOTIFICATIONS: {
                StateListDrawableBuilder listDrawableBuilder = StateListDrawableBuilder.create();
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_notification_pressed), StateListDrawableBuilder.State.PRESSED);
                listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_notification), StateListDrawableBuilder.State.NOT_PRESSED);
                return listDrawableBuilder.build();
            }
        }

        // Reached for every SettingItemType not listed above, so a newly added type shows the
        // advanced-settings icon until it gets its own case.
        StateListDrawableBuilder listDrawableBuilder = StateListDrawableBuilder.create();
        listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_advanced_settings_pressed), StateListDrawableBuilder.State.PRESSED);
        listDrawableBuilder.addState(themeViewModel.getDrawable(R.drawable.menu_advanced_settings), StateListDrawableBuilder.State.NOT_PRESSED);
        return listDrawableBuilder.build();
    }
}
