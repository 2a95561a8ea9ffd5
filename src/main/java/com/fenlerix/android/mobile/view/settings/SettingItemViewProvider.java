/*
 * Supplies the item binding that a binding-collection adapter uses to inflate setting_item_mobile
 * for each settings menu item, and passes the theme view model to every row as an extra binding
 * variable.
 */
package com.fenlerix.android.mobile.view.settings;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.androidCommons.viewModel.menu.MenuItemViewModel;
import com.fenlerix.coyote.model.settings.SettingItemType;

import me.tatarka.bindingcollectionadapter2.ItemBinding;

public class SettingItemViewProvider {
    public ItemBinding<MenuItemViewModel<SettingItemType>> itemBinding;

    public SettingItemViewProvider(MobileThemeViewModel themeViewModel) {
        // 854 and 938 are data binding variable ids
        itemBinding = ItemBinding.of(854, R.layout.setting_item_mobile);
        itemBinding.bindExtra(938, themeViewModel);
    }
}
