/*
 * Adds a bindable, observable list of typed menu items and an invalidate hook to the menu
 * contract.
 */
package com.fenlerix.androidCommons.viewModel.menu;

import androidx.databinding.Bindable;
import androidx.databinding.ObservableList;

import com.fenlerix.coyote.model.menu.MenuItemType;

public interface ListMenuViewModel extends MenuViewModel {
    @Bindable
    ObservableList<MenuItemViewModel<MenuItemType>> getItems();

    void invalidate();
}
