/*
 * Creates the favorites screens through data binding and wraps their views for the rest of the
 * app. Each method injects the shared MapThemeResources into its binding, though under a different
 * setter each time. The add and list item views are inflated against a parent without being
 * attached to it. The edit and destination pages replace an activity's content view. The edit, add
 * and item methods return wrapper views built from the binding's root and selected children;
 * favoriteDestinationPage returns nothing and leaves the screen driven by the bound list view
 * model.
 */
package app.favorites.binding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import alert.MapThemeResources;

import app.databinding.AlertPanelBinding7;
import app.databinding.IconLabelBinding;
import app.databinding.RecyclerTextBinding;
import app.databinding.SwipeItemBinding;
import app.favorites.ui.FavoriteEditPresenter;
import app.favorites.ui.FavoritesListViewModel;
import com.fenlerix.navigation.views.favorites.AddFavoriteItemView;
import com.fenlerix.navigation.views.favorites.EditFavoriteView;
import com.fenlerix.navigation.views.favorites.FavoriteItemView;

import com.fenlerix.android.R;
import com.fenlerix.navigation.activities.EditFavoriteActivity;
import com.fenlerix.navigation.activities.FavoritesActivity;

public final class FavoriteViewBinder {

    /**
     * The same resource object is set into every binding this class creates.
     */
    private MapThemeResources resources;

    public FavoriteViewBinder(MapThemeResources resources) {
        this.resources = resources;
    }

    public final AddFavoriteItemView addFavoriteItemView(LayoutInflater inflater, ViewGroup parent) {
        // With attachToParent false the parent only supplies layout parameters; the returned view
        // is not yet added to it.
        IconLabelBinding binding = DataBindingUtil.inflate(inflater, R.layout.add_favorite_item_mobile, parent, false);
        binding.setSearchItem(resources);
        return new AddFavoriteItemView((ViewGroup)binding.getRoot());
    }

    public final EditFavoriteView editFavoriteView(EditFavoriteActivity activity, FavoriteEditPresenter itemPresenter, boolean isAlerting) {
        // setContentView replaces the activity's whole content with this layout and returns its
        // binding.
        AlertPanelBinding7 binding = DataBindingUtil.setContentView(activity, R.layout.edit_favorite_mobile);
        binding.setViewModel(itemPresenter);
        binding.setAlertInfo(resources);
        // Binding variable the edit layout can read to switch its alert-related content.
        binding.setAlerting(isAlerting);
        ViewGroup rootView = (ViewGroup) binding.getRoot();
        // Only the root, the input field and the map view are handed on; the binding object itself
        // is not kept.
        return new EditFavoriteView(rootView,binding.inputField,binding.mapView);
    }

    public final FavoriteItemView favoriteItemView(LayoutInflater inflater, ViewGroup parent) {
        SwipeItemBinding binding = DataBindingUtil.inflate(inflater, R.layout.favorite_item_mobile, parent, false);
        binding.setViewModel(resources);
        // The swipe container is passed separately so FavoriteItemView can reach it directly.
        return new FavoriteItemView((ViewGroup)binding.getRoot(),binding.swipeLayout);
    }

    public final void favoriteDestinationPage(FavoritesActivity activity, FavoritesListViewModel listViewModel) {
        RecyclerTextBinding binding = DataBindingUtil.setContentView(activity, R.layout.favorite_destination_page_mobile);
        // The resources object goes into the same binding as the list view model, which supplies
        // the page's list data.
        binding.setSpeedData(resources);
        binding.setListData(listViewModel);
        ViewGroup rootView = (ViewGroup) binding.getRoot();
    }
}
