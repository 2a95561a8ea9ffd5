/*
 * Static data binding adapters for favorite screens. They fill edit fields and labels with a
 * favorite's name, swapping in localized strings for the home and work types, and they lock
 * editing of those two types. They also pick an icon from the mobile theme and feed a favorite
 * list into a recycler view. Each adapter reads its resources through the view's context, and the
 * icon adapter expects the theme view model to be a MobileThemeViewModel.
 */
package com.fenlerix.navigation.views.bindingextensions;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.BindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel;
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.android.jump.activity.favorites.FavoritesAdapter;
import com.fenlerix.navigation.viewmodels.favorites.FavoritesViewModel;

import java.util.List;

/**
 * Binding adapters used in favorites views.
 *
 */
public class FavoritesBindingExtensions {


    /**
     * Function applying favoriteName to a specific editText. It also sets the selection to the end of the text content.
     * @param pEditText the editText where to apply the name
     * @param pFavoriteName the favorite name to display in the edittext
     * @param favoriteType a FavoriteType; HOME and WORK display their translated name instead of pFavoriteName.
     */
    @BindingAdapter(value={"favoriteName", "favoriteType"})
    public static void bindFavoriteText(EditText pEditText, String pFavoriteName, Favorite.FavoriteType favoriteType) {
        CoyoteApplication application = (CoyoteApplication) pEditText.getContext().getApplicationContext();
        String favoriteName = pFavoriteName;
        // Home and work ignore the bound name, so a home favorite named after a street still shows
        // the localized home string.
        switch (favoriteType) {
            case HOME:
                favoriteName = application.getString(R.string.favorite_home);
                break;
            case WORK:
                favoriteName = application.getString(R.string.favorite_work);
                break;
            default:
                break;
        }

        // For any other type, a null bound name leaves the field's current text and cursor
        // untouched.
        if (favoriteName != null) {

            pEditText.setText(favoriteName);
            //select end of text
            pEditText.setSelection(favoriteName.length());
        }
    }

    /**
     * Adapt the TextView content to match the translation of the current language
     */
    @BindingAdapter(value={"favoriteNameTranslated"})
    public static void bindFavoriteLabel(TextView favoriteLabel, Favorite favorite) {
        // A null view makes this a no-op. Unlike the edit-field adapter, other types always fall
        // back to the favorite's stored name.
        if(favoriteLabel != null) {
            String favoriteName;
            CoyoteApplication application = (CoyoteApplication) favoriteLabel.getContext().getApplicationContext();
            switch (favorite.getType()) {
                case HOME:
                    favoriteName = application.getString(R.string.favorite_home);
                    break;
                case WORK:
                    favoriteName = application.getString(R.string.favorite_work);
                    break;
                default:
                    favoriteName = favorite.getName();
                    break;
            }
            favoriteLabel.setText(favoriteName);
        }
    }

    @BindingAdapter(value={"disableWorkAndHome"})
    public static void bindFavoriteEnabled(EditText pEditText, Favorite.FavoriteType favoriteType) {
        // Only home and work are disabled, matching the two types whose edit text is replaced by a
        // localized name.
        switch (favoriteType) {
            case HOME:
            case WORK:
                pEditText.setEnabled(false);
                break;
            default:
                pEditText.setEnabled(true);
                break;
        }

    }

    @BindingAdapter(value={"themeViewModel", "favorite"})
    public static void bindFavoriteIcon(ImageView icon, MapThemeViewModel mapThemeViewModel, Favorite favorite) {
        // Home is checked before work, and every other favorite gets the filled favorites icon.
        if (favorite.isHomeFavorite()) {
            icon.setImageDrawable(((MobileThemeViewModel) mapThemeViewModel).getSearchHomeDrawable());
        } else if (favorite.isWorkFavorite()) {
            icon.setImageDrawable(((MobileThemeViewModel) mapThemeViewModel).getSearchWorkDrawable());
        } else {
            icon.setImageDrawable(((MobileThemeViewModel) mapThemeViewModel).getFavoritesFullImageDrawable());
        }
    }


    @BindingAdapter(value={"favoritesViewModel", "favoritesList"})
    public static void bindFavoriteList(RecyclerView pList, FavoritesViewModel favoritesViewModel, List<Favorite> pFavorites) {
        FavoritesAdapter adapter;
        // The adapter is created once, on the first binding, with the view model given at that
        // time. Later bindings reuse it and only replace its data.
        if (pList.getAdapter() == null) {
            adapter = new FavoritesAdapter(favoritesViewModel);
            pList.setAdapter(adapter);
        } else {
            adapter = (FavoritesAdapter) pList.getAdapter();
        }

        // A null list leaves the adapter's existing favorites in place; otherwise the whole set is
        // swapped and redrawn.
        if (pFavorites != null) {
            adapter.setFavorites(pFavorites);
            adapter.notifyDataSetChanged();
        }

    }
}
