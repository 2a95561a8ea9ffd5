/*
 * Declares how the favorites screens get their views. The full favorites view and the edit view
 * are each built for their activity and view model. List rows for a favorite and for the
 * add-favorite entry are first created from an inflater and a parent, then bound to a list entry
 * view model in a separate call. Keeping these steps apart means a created row can be bound again
 * to another entry.
 */
package com.fenlerix.navigation.views.viewfactory;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.fenlerix.navigation.activities.EditFavoriteActivity;
import com.fenlerix.navigation.activities.FavoritesActivity;
import com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel;
import com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel;
import com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel;
import com.fenlerix.navigation.views.favorites.AddFavoriteItemView;
import com.fenlerix.navigation.views.favorites.EditFavoriteView;
import com.fenlerix.navigation.views.favorites.FavoriteItemView;
import com.fenlerix.navigation.views.favorites.FavoritesView;

public interface FavoriteViewFactory {

    FavoritesView createFavoritesView(FavoritesActivity parentActivity, FavoritesViewModel viewModel);

    void bindAddFavoriteItemView(AddFavoriteItemView view, FavoriteListEntryViewModel viewModel);

    AddFavoriteItemView createAddFavoriteItemView(LayoutInflater inflater, ViewGroup parent);

    void bindFavoriteItemView(FavoriteItemView view, FavoriteListEntryViewModel model);

    FavoriteItemView createFavoriteItemView(LayoutInflater inflater, ViewGroup parent);

    /**
     * readOnly is handed to the implementation, which decides how the edit view uses it.
     */
    EditFavoriteView createEditFavoriteView(EditFavoriteActivity parentActivity, EditFavoriteViewModel viewModel, boolean readOnly);
}
