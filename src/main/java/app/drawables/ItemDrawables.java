package app.drawables;

import android.content.Context;
import android.graphics.drawable.Drawable;

import alert.MapThemeResources;
import app.models.SearchResultItem;

/**
 * Chooses the leading icon of a search or favourite row from the theme: home and work favourites
 * their own icons, other favourites the favourite icon, history the history icon, anything else
 * the place icon. With no theme or no item there is no icon.
 */
public final class ItemDrawables {

    private ItemDrawables() {
    }

    public static Drawable getItemDrawable(Context context, MapThemeResources theme, SearchResultItem item) {
        if (theme == null || item == null) {
            return null;
        }
        if (item.isHomeFavorite()) {
            return theme.getSearchHomeSelector();
        }
        if (item.isWorkFavorite()) {
            return theme.getSearchWorkSelector();
        }
        switch (item.getResultType()) {
            case FAVORITE:
            case FAVORITE_RECENT:
                return theme.getSearchFavSelector();
            case HISTORY:
                return theme.getSearchHistoricDrawable();
            default:
                return theme.getSearchPlaceDrawable();
        }
    }
}
