package com.fenlerix.coyote.model.favorites;

import com.fenlerix.coyote.services.destination.Destination;

import java.util.List;

/**
 * Contract for the store of favorite destinations. Besides home and work lookup, adding and
 * removing, it finds favorites by id, destination, name or type, reports whether it is empty or
 * loaded, can refresh, and notifies registered listeners. Unlike FavoriteAccessor, it returns
 * favorites as a Favorites wrapper rather than a plain list.
 */
public interface FavoriteRepository {

    Favorite getHomeFavorite();

    Favorite getWorkFavorite();

    boolean removeFavorite(Favorite favorite);

    String addFavorite(Destination destination, String name, Favorite.FavoriteType favoriteType);

    boolean isEmpty();

    void refresh();

    Favorite getFavorite(String favoriteId);

    /**
     * The returned Favorites wrapper compares equal to another regardless of element order.
     */
    Favorites getFavorites();

    void addListener(FavoriteRepositoryListener listener);

    Favorite findFavorite(Destination destination);

    List<Favorite> findFavoritesByName(String searchedName);

    boolean isFavoriteDestination(Destination destination);

    Favorite getFavoriteOfType(Favorite.FavoriteType type);

    boolean hasFavoriteOfType(Favorite.FavoriteType type);

    /**
     * Returns the {@link com.fenlerix.coyote.model.favorites.Favorite.FavoriteType} corresponding to the given destination.
     * @param destination the destination to get the favorite type of.
     */
    Favorite.FavoriteType getFavoriteTypeOf(Destination destination);

    boolean isLoaded();

    /**
     * Checks a candidate favorite's id, destination, name and type before saving.
     */
    boolean canSave(String mynextFavoriteUniqueId, Destination myNextFavoriteDestination, String mynextFavoriteName, Favorite.FavoriteType myNextFavoriteType) ;

    void removeListener(FavoriteRepositoryListener listener);

    /**
     * Unlike the accessor's listener, deletions here pass the whole Favorite, and
     * onFavoriteTypeRemoved reports a bare FavoriteType.
     */
    interface FavoriteRepositoryListener{
        void onFavoriteListUpdated();
        void onFavoriteAdded(Favorite favorite);
        void onFavoriteDeleted(Favorite favorite);
        void onFavoriteUpdated(Favorite favorite);
        void onFavoriteTypeRemoved(Favorite.FavoriteType favoriteType);
    }
}
