package com.fenlerix.android.menu;

import android.app.Activity;
import android.content.res.Resources;

import androidx.databinding.ObservableList;

import com.fenlerix.android.jump.view.component.menu.MenuActions;
import com.fenlerix.android.settings.SettingsCatalog;
import com.fenlerix.android.view.main.MainPagesController;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.menu.MenuItemType;
import com.fenlerix.coyote.model.settings.SettingItemType;

/**
 * Interface representing a navigation menu provider.
 */
public interface MenuProvider {
    /**
     * Method which create the application menu.
     * @param menuActions actions configuration for menu items.
     *
     * @return a list of view models representing the application menu.
     */
    ObservableList<MenuItemViewModel<MenuItemType>> createMainMenu(MenuActions menuActions, MainPagesController mainPagesController, Resources rs);

    /**
     * Method which create the settings menu.
     * @param activity used by settings menu provider to create and open a settings activity.
     * @param resources to retrieve localized string.
     * @param settingsPageHelper to forward through settings item.
     *
     * @return a list of view models representing the settings menu.
     */
    ObservableList<MenuItemViewModel<SettingItemType>> createSettingsMenu(Activity activity, Resources resources, SettingsCatalog settingsPageHelper);
}
