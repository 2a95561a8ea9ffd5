package com.fenlerix.coyote.model.favorites;

import com.fenlerix.coyote.services.destination.Destination;

import app.favorites2.FavoriteList;

import java.util.List;

/**
 * Owns the favorite list and exposes FavoritesListener callbacks for resets, additions, removals,
 * list updates and type changes.
 */
public interface FavoritesManager {
    interface FavoritesListener {

        /**
         * Notifies this listener that the model has reset its state.
         */
        void onFavoritesReset();

        /**
         * executed whenever a new Favorite has been added to the list. The parameter is the new added
         * favorite entry.
         */
        void onFavoriteAdded(Favorite favorite);

        /**
         * Called when the favorite list has been updated
         */
        void onFavoriteListUpdated();

        /**
         * called when the favorite of the given type has changed.
         */
        void onFavoriteTypeChanged(Favorite.FavoriteType type);

        /**
         * executed whenever a Favorite has been removed from the list. The parameter is the removed
         * favorite entry.
         */
        void onFavoriteRemoved(Favorite favorite);
    }
    FavoriteList getFavorites();

    boolean isFull();

    /**
     * The caller supplies uniqueId. createUniqueId builds one from the same destination, name and
     * type.
     */
    boolean addFavorite(String favName, Destination destination, String uniqueId, Favorite.FavoriteType type);

    Favorite getFavoriteForDestination(Destination query);

    Favorite getWorkFavorite();

    Favorite getHomeFavorite();

    /**
     * Looks a favorite up by the id given to addFavorite.
     */
    Favorite getFavorite(String uniqueID);

    /**
     * Destination-based lookups also back hasFavorite and getFavoriteForDestination.
     */
    Favorite.FavoriteType getFavoriteTypeFor(Destination query);

    boolean isEmpty();

    /**
     * reloads the favorites.
     */
    void reload();

    void addListener(FavoritesListener listener);

    void removeListener(FavoritesListener listener);

    String createUniqueId(Destination destination, String name, Favorite.FavoriteType favoriteType);

    boolean removeFavorite(Favorite favorite);

    boolean hasFavorite(Destination favorite);

    boolean hasFavoriteType(Favorite.FavoriteType type);

    Favorite getFavoriteByType(Favorite.FavoriteType type);

    /**
     * Returns a list, so several favorites may share one name.
     */
    List<Favorite> findFavoritesByName(String name);
}
