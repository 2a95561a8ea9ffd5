/*
 * Binds every country string in a list to the register_selectable_country_item_mobile layout,
 * adding the same drawable provider and login view model as extra variables.
 */
package com.fenlerix.android.mobile.viewmodels.login;

import com.fenlerix.android.R;

import app.drawable.DrawableProvider;

import app.lifecycle4.LoginViewModel2;

import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.OnItemBind;

final class CountryItemBindHandler implements OnItemBind<String> {
    final DrawableProvider drawableProvider;
    final LoginViewModel2 loginViewModel;

    CountryItemBindHandler(DrawableProvider drawableProvider, LoginViewModel2 loginViewModel2) {
        this.drawableProvider = drawableProvider;
        this.loginViewModel = loginViewModel2;
    }

    @Override // me.tatarka.bindingcollectionadapter2.OnItemBind
    public final void onItemBind(ItemBinding itemBinding, int position, String item) {
        // The position and item are ignored, so all rows share one layout. The library binds the
        // item itself under the id given here.
        itemBinding.set(849, R.layout.register_selectable_country_item_mobile);
        itemBinding.bindExtra(956, this.drawableProvider);
        itemBinding.bindExtra(708, this.loginViewModel);
    }
}
