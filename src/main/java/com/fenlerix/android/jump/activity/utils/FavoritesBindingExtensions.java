/*
 * Data binding adapters for the favorites screens, which the generated binding code calls whenever
 * the named layout attributes change. They drive a swipe layout, the RecyclerView that lists the
 * favorites, the icon and title of each favorite, and the name editor with its IME options.
 * bindFavoriteName and bindIsEditable share one rule: HOME and WORK favorites get fixed localized
 * names and a disabled editor, and other types stay editable.
 */
package com.fenlerix.android.jump.activity.utils;

import android.databinding.BindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.jump.activity.favorites.FavoritesAdapter;
import com.fenlerix.android.jump.utils.FavoriteHelper;
import com.fenlerix.androidCommons.viewModel.favorites.FavoritesViewModel;
import com.fenlerix.coyote.model.favorites.Favorite;

import java.util.List;

import ru.rambler.libs.swipe_layout.SwipeLayout;

public class FavoritesBindingExtensions {

    @BindingAdapter("leftSwipeEnabled")
    public static void bindLeftSwipeEnabled(SwipeLayout swipeLayout, boolean enabled) {
        if (swipeLayout != null) {
            // reset runs on every rebinding, before the flag is applied, so the layout's swipe
            // state is reset even when the flag value has not changed.
            swipeLayout.reset();
            swipeLayout.setLeftSwipeEnabled(enabled);
        }
    }

    @BindingAdapter({"favoriteVM", "favorites"})
    public static void bindFavorites(RecyclerView view, FavoritesViewModel favoritesViewModel, List<Favorite> favorites) {
        FavoritesAdapter adapter;
        // The adapter is created once, on the first binding, with that call's view model. Later
        // calls reuse it through a cast, so a view model passed later is not applied. The
        // RecyclerView must not already hold an adapter of another type.
        if (view.getAdapter() == null) {
            adapter = new FavoritesAdapter(favoritesViewModel);
            view.setAdapter(adapter);
        } else {
            adapter = (FavoritesAdapter) view.getAdapter();
        }
        // A null list keeps whatever the adapter already shows. A non-null list replaces it, and
        // the full refresh redraws every row.
        if (favorites != null) {
            adapter.setFavorites(favorites);
            adapter.notifyDataSetChanged();
        }
    }

    @BindingAdapter({"favoriteTheme", "favorite"})
    public static void bindFavoriteTheme(ImageView imageView, ThemeViewModel themeViewModel, Favorite favorite) {
        // Home is checked before work, so a favorite reporting both gets the home icon. The
        // favorite must not be null.
        if (favorite.isHomeFavorite()) {
            imageView.setImageDrawable(themeViewModel.getFavoriteHomeDrawable());
        } else if (favorite.isWorkFavorite()) {
            imageView.setImageDrawable(themeViewModel.getFavoriteWorkDrawable());
        } else {
            imageView.setImageDrawable(themeViewModel.getDefaultDrawable());
        }

    }

    @BindingAdapter("favoriteTitle")
    public static void bindFavoriteTitle(TextView textView, Favorite favorite) {
        if (textView != null) {
            textView.setText(FavoriteHelper.getFavoriteName(favorite));
        }
    }

    @BindingAdapter({"favoriteName", "favoriteType"})
    public static void bindFavoriteName(EditText editText, String favoriteName, Favorite.FavoriteType type) {
        String initialValue = favoriteName;
        CoyoteApplication app = CoyoteApplication.getInstance();
        // Switching on a null type throws, so type must be set. For HOME or WORK the passed name
        // is replaced by the localized label, and other types keep favoriteName.
        switch (type) {
            case HOME:
                initialValue = app.getString(R.string.favorite_home);
                break;
            case WORK:
                initialValue = app.getString(R.string.favorite_work);
                break;
            default:
        }
        // A null name for a non-home, non-work favorite leaves the current text in place. Setting
        // the selection to the length puts the cursor after the last character.
        if (editText != null && initialValue != null) {
            editText.setText(initialValue);
            editText.setSelection(initialValue.length());
        }
    }

    @BindingAdapter("autoImeOptions")
    public static void bindAutoImeOptions(EditText editText, boolean autoImeOptionsEnabled) {
        // Both branches use the Done action. The disabled branch also sets IME_FLAG_NO_EXTRACT_UI,
        // which stops the keyboard from opening its full-screen extract editor.
        if (autoImeOptionsEnabled) {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        }
        else {
            editText.setImeOptions(EditorInfo.IME_ACTION_DONE | EditorInfo.IME_FLAG_NO_EXTRACT_UI);
        }
    }

    @BindingAdapter("isEditable")
    public static void bindIsEditable(EditText editText, Favorite.FavoriteType type) {
        // HOME and WORK share the disabled case, so their fixed names set by bindFavoriteName
        // can't be edited.
        switch (type) {
            case HOME:
                // fall through
            case WORK:
                editText.setEnabled(false);
                break;
            default:
                editText.setEnabled(true);
        }
    }
}
