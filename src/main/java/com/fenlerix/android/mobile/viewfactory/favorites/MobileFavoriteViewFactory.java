/*
 * Builds and binds the mobile views for the favorites screens. Full-screen pages, meaning the
 * favorites list and the favorite editor, replace the activity's content view. List rows are
 * inflated detached so that the list container can add them. Creating a row and binding it are
 * split into separate steps. The create methods inflate a row and set the shared theme, and the
 * later bind calls recover that row's binding from its root view to attach an entry view model, so
 * one row can be rebound to different entries.
 */
package com.fenlerix.android.mobile.viewfactory.favorites;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.fenlerix.android.R;
import com.fenlerix.android.databinding.AddFavoriteItemMobileBinding;
import com.fenlerix.android.databinding.EditFavoriteMobileBinding;
import com.fenlerix.android.databinding.FavoriteDestinationPageMobileBinding;
import com.fenlerix.android.databinding.FavoriteItemMobileBinding;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.navigation.activities.EditFavoriteActivity;
import com.fenlerix.navigation.activities.FavoritesActivity;
import com.fenlerix.navigation.viewmodels.favorites.EditFavoriteViewModel;
import com.fenlerix.navigation.viewmodels.favorites.FavoriteListEntryViewModel;
import com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel;
import com.fenlerix.navigation.views.favorites.AddFavoriteItemView;
import com.fenlerix.navigation.views.favorites.EditFavoriteView;
import com.fenlerix.navigation.views.favorites.FavoriteItemView;
import com.fenlerix.navigation.views.favorites.FavoritesView;
import com.fenlerix.navigation.views.viewfactory.FavoriteViewFactory;

public class MobileFavoriteViewFactory implements FavoriteViewFactory {

    /**
     * Theme model set on every view this factory creates; row bindings keep it when they are
     * rebound.
     */
    private MobileThemeViewModel themeViewModel;

    public MobileFavoriteViewFactory(MobileThemeViewModel themeViewModel) {
        this.themeViewModel = themeViewModel;
    }

    @Override
    public FavoritesView createFavoritesView(FavoritesActivity activity, FavoritesViewModel favoritesViewModel) {
        // setContentView replaces whatever content view the activity had and returns the binding
        // for the new layout.
        FavoriteDestinationPageMobileBinding binding = DataBindingUtil.setContentView(activity, R.layout.favorite_destination_page_mobile);
        binding.setThemeViewModel(themeViewModel);
        binding.setViewModel(favoritesViewModel);
        return new FavoritesView((ViewGroup)binding.getRoot());
    }

    @Override
    public AddFavoriteItemView createAddFavoriteItemView(LayoutInflater inflater,  ViewGroup viewGroup) {
        // False leaves the row detached for the list container to attach. The entry view model is
        // not set here but later, in bindAddFavoriteItemView.
        AddFavoriteItemMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.add_favorite_item_mobile, viewGroup, false);
        binding.setThemeViewModel(themeViewModel);
        return new AddFavoriteItemView((ViewGroup)binding.getRoot());
    }

    @Override
    public FavoriteItemView createFavoriteItemView(LayoutInflater inflater, ViewGroup viewGroup) {
        FavoriteItemMobileBinding binding = DataBindingUtil.inflate(inflater, R.layout.favorite_item_mobile, viewGroup, false);
        binding.setThemeViewModel(themeViewModel);
        return new FavoriteItemView((ViewGroup)binding.getRoot(), binding.itemActionView);
    }

    @Override
    public EditFavoriteView createEditFavoriteView(EditFavoriteActivity editFavoriteActivity, EditFavoriteViewModel editFavoriteViewModel, boolean confirmDeletion) {
        EditFavoriteMobileBinding binding = DataBindingUtil.setContentView(editFavoriteActivity, R.layout.edit_favorite_mobile);
        binding.setViewModel(editFavoriteViewModel);
        binding.setTheme(themeViewModel);
        binding.setEditable(confirmDeletion);
        return new EditFavoriteView((ViewGroup)binding.getRoot(), binding.nameEdit, binding.mapView);
    }

    @Override
    public void bindAddFavoriteItemView(AddFavoriteItemView  addFavoriteItemView, FavoriteListEntryViewModel  addFavoriteViewModel) {
        // Looks the binding up from the row's root, so the container must be the root made by
        // createAddFavoriteItemView. A view with no binding yields null here.
        AddFavoriteItemMobileBinding binding = DataBindingUtil.getBinding(addFavoriteItemView.getContainer());
        binding.setEntryViewModel(addFavoriteViewModel);
        // Applies the new entry now instead of on the next frame, so a reused row does not briefly
        // show the entry it had before.
        binding.executePendingBindings();
    }

    @Override
    public void bindFavoriteItemView(FavoriteItemView favoriteItemView, FavoriteListEntryViewModel favoriteViewModel) {
        // Same lookup as for the add row; it expects a root made by createFavoriteItemView.
        FavoriteItemMobileBinding binding = DataBindingUtil.getBinding(favoriteItemView.getContainer());
        binding.setEntryViewModel(favoriteViewModel);
        binding.executePendingBindings();
    }
}
