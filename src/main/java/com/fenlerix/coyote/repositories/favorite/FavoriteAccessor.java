package com.fenlerix.coyote.repositories.favorite;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.Favorite.FavoriteType;
import com.fenlerix.coyote.services.destination.Destination;

import java.util.List;

/**
 * Handler to get access to the favorites storage.
 */
public interface FavoriteAccessor {

    /**
     * Get all favorites.
     * @return favorite list.
     */
    List<Favorite> getAllFavorites();

    /**
     * Add a listener to be notified of favorite changes.
     */
    void addListener(FavoriteAccessorListener favoritesListener);

    /**
     * Remove the given favorite.
     * @param favorite favorite to remove
     * @return true if removed
     */
    boolean removeFavorite(Favorite favorite);

    /**
     * Create favorite.
     * @param destination favorite destination
     * @param name favorite name.
     * @param type favorite type.
     */
    String createFavorite(Destination destination, String name, FavoriteType type);

    /**
     * The repository passes the cached favorite that it found by id.
     */
    boolean updateFavorite(Favorite favorite, Destination dest, String name, FavoriteType type);

    /**
     * Get "home" favorite.
     * @return home favorite or null if doesn't exists.
     */
    Favorite getHomeFavorite();

    /**
     * Get "work" favorite.
     * @return work favorite or null if doesn't exists.
     */
    Favorite getWorkFavorite();

    /**
     * Handler result listener to favorites lookup request.
     */
    interface FavoriteAccessorListener {

        /**
         * Reports a removal by id only. The repository drops the matching cached entry.
         */
        void onFavoriteRemovedById(String favoriteId);

        /**
         * Reports a removal together with the favorite itself. The repository only forwards it and
         * leaves its cache unchanged.
         */
        void onFavoriteRemoved(Favorite removedFavorite);

        /**
         * The repository appends this favorite to its cache and re-sorts.
         */
        void onFavoriteAdded(Favorite createdFavorite);

        /**
         * Callback listener called when some favorites have been updated.
         */
        void onFavoriteListUpdated();
    }
}
