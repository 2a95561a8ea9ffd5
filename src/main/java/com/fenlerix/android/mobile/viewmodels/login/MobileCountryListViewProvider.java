/*
 * Supplies the item binder for a list of country strings: every row uses the selectable-country
 * layout and receives the theme and register view models as extras.
 */
package com.fenlerix.android.mobile.viewmodels.login;

import com.fenlerix.android.R;
import com.fenlerix.android.mobile.viewmodels.register.RegisterViewModel;
import com.fenlerix.androidCommons.activity.utils.ThemeViewModel;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

public class MobileCountryListViewProvider {

    public final OnItemBind<String> countryItemBinding;

    public MobileCountryListViewProvider(ThemeViewModel themeViewModel, RegisterViewModel registerViewModel) {
        countryItemBinding = new OnItemBind<String>() {
            @Override
            public void onItemBind(ItemBinding itemBinding, int position, String item) {
                // onItemBind runs for each row, so this setup repeats on every bind. The position
                // and item do not change the layout or the extras.
                itemBinding.set(844, R.layout.register_selectable_country_item_mobile);
                itemBinding.bindExtra(938, themeViewModel);
                itemBinding.bindExtra(701, registerViewModel);
            }
        };
    }
}
