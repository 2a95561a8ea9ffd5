package com.fenlerix.coyote.repositories.favorite;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.model.favorites.Favorite.FavoriteType;
import com.fenlerix.coyote.model.favorites.Favorites;
import com.fenlerix.coyote.services.destination.Destination;

import java.util.List;

/**
 * This repository handles all the favorite requests
 */
public interface FavoriteRepository {

    /**
     * get the favorite at the specified destination.
     * @return the favorite at the specified destination, null if there's no matching favorite.
     */
    Favorite getFavoriteByDestination(Destination destination);

    /**
     * Looked up in the cached list by id.
     */
    Favorite getFavoriteById(String id);

    /**
     * Wraps the cached list, sorted by order value.
     */
    Favorites getFavorites();

    /**
     * In the default implementation, any type other than HOME is treated as WORK.
     */
    Favorite getFavoriteOfType(FavoriteType favoriteType);

    /**
     * add a listener to be notified of changes
     * @param listener the listener
     */
    void addListener(FavoriteRepositoryListener listener);

    /**
     * Remove the favorite
     * @param favorite the favorite to remove
     * @return true if the favorite is removed, false if not
     */
    boolean removeFavorite(Favorite favorite);

    String createFavorite(Destination destination, String address, FavoriteType favoriteType);

    /**
     * Update favorite content.
     * @param favoriteId favorite id
     * @param dest new destination
     * @param name new name
     * @param type new type
     * @return true if success, false otherwise.
     */
    boolean updateFavorite(String favoriteId, Destination dest, String name, FavoriteType type);

    /**
     *
     * @param tag the tag to look for
     * @return the list of favorites containing the tag
     */
    List<Favorite> findFavoritesWithTag(String tag);

    /**
     * In the default implementation, removing a listener that was never added throws
     * IllegalStateException.
     */
    void removeListener(FavoriteRepositoryListener favoriteRepositoryListener);

    boolean hasWorkFavorite();

    boolean hasFavoriteOfType(FavoriteType favoriteType);

    boolean hasFavoriteForDestination(Destination destination);

    boolean hasHomeFavorite();

    Favorite getHomeFavorite();

    Favorite getWorkFavorite();

    /**
     * Drops the cache so the next read reloads it. No listener is notified.
     */
    void clearCache();

    /**
     * When a home or work favorite is added, onFavoriteTypeChanged fires before onFavoriteAdded.
     */
    interface FavoriteRepositoryListener {
        void onFavoriteTypeChanged(FavoriteType type);

        void onFavoriteAdded(Favorite createdFavorite);

        void onFavoriteRemoved(Favorite removedFavorite);

        /**
         * Carries no id. It fires only when the removed id was in the cache.
         */
        void onFavoriteRemovedById();

        void onFavoritesReloaded();
    }
}
