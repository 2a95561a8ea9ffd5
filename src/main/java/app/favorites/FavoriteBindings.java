package app.favorites;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import alert.MapThemeResources;

import app.favorites.ui.FavoritesListViewModel;

import com.fenlerix.android.R;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.navigation.activities.FavoriteListAdapter;

import java.util.List;

/**
 * The favourites' binding helpers (the favourite list, result and edit bindings call them): HOME and
 * WORK show their translated names and icons, every other favourite its own.
 */
public final class FavoriteBindings {

    private FavoriteBindings() {
    }

    /** HOME and WORK have fixed names, so their field is disabled; every other type stays editable. */
    public static void setFavoriteType(EditText editText, Favorite.FavoriteType favoriteType) {
        editText.setEnabled(favoriteType != Favorite.FavoriteType.HOME && favoriteType != Favorite.FavoriteType.WORK);
    }

    /** HOME and WORK show their translated label; a null name leaves the field's text as it is. */
    public static void setFavoriteLabel(EditText editText, String name, Favorite.FavoriteType favoriteType) {
        String label = name;
        if (favoriteType == Favorite.FavoriteType.HOME) {
            label = editText.getContext().getString(R.string.favorite_home);
        } else if (favoriteType == Favorite.FavoriteType.WORK) {
            label = editText.getContext().getString(R.string.favorite_work);
        }
        if (label != null) {
            editText.setText(label);
            editText.setSelection(label.length());
        }
    }

    /**
     * The adapter is created on the first binding and kept; a null list keeps the adapter's
     * favourites.
     */
    public static void setFavorites(RecyclerView recyclerView, FavoritesListViewModel listViewModel, List<Favorite> favorites) {
        FavoriteListAdapter adapter = (FavoriteListAdapter) recyclerView.getAdapter();
        if (adapter == null) {
            adapter = new FavoriteListAdapter(listViewModel);
            recyclerView.setAdapter(adapter);
        }
        if (favorites != null) {
            adapter.setFavorites(favorites);
            adapter.notifyDataSetChanged();
        }
    }

    public static void setFavoriteName(TextView textView, Favorite favorite) {
        if (favorite.isHomeFavorite()) {
            textView.setText(R.string.favorite_home);
        } else if (favorite.isWorkFavorite()) {
            textView.setText(R.string.favorite_work);
        } else {
            textView.setText(favorite.getName());
        }
    }

    public static void setFavoriteIcon(ImageView imageView, MapThemeResources theme, Favorite favorite) {
        if (favorite.isHomeFavorite()) {
            imageView.setImageDrawable(theme.getSearchHomeSelector());
        } else if (favorite.isWorkFavorite()) {
            imageView.setImageDrawable(theme.getSearchWorkSelector());
        } else {
            imageView.setImageDrawable(theme.getFavoritesFullSelector());
        }
    }
}
