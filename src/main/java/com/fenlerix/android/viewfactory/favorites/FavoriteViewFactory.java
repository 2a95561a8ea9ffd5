/*
 * Declares how the favorites screens get their views. The list screen and the edit screen are each
 * built from their activity and view model. List rows, both regular entries and the add entry, are
 * created from an inflater and the list parent, then bound to an entry view model in a separate
 * call.
 */
package com.fenlerix.android.viewfactory.favorites;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.android.jump.activity.favorites.EditFavoriteActivity;
import com.fenlerix.android.jump.activity.favorites.FavoritesActivity;
import com.fenlerix.androidCommons.viewModel.favorites.EditFavoriteViewModel;
import com.fenlerix.androidCommons.viewModel.favorites.FavoriteListEntryViewModel;
import com.fenlerix.androidCommons.viewModel.favorites.FavoritesViewModel;

/**
 * Favorites view factory.
 */
public interface FavoriteViewFactory {

    FavoritesView createFavoritesView(FavoritesActivity activity, FavoritesViewModel favoritesViewModel);

    FavoriteItemView createItemView(LayoutInflater layoutInflater, ViewGroup viewList);

    /**
     * Binding takes a row view already made by createItemView, so creation and filling with entry
     * data are two steps.
     */
    void bindItemView(FavoriteItemView view, FavoriteListEntryViewModel item);

    EditFavoriteView createEditView(EditFavoriteActivity editFavoriteActivity, EditFavoriteViewModel editFavoriteViewModel, boolean isSpendEditEnabled);

    AddFavoriteItemView createAddItemView(LayoutInflater layoutInflater, ViewGroup viewList);

    void bindAddItemView(AddFavoriteItemView view, FavoriteListEntryViewModel item);
}
