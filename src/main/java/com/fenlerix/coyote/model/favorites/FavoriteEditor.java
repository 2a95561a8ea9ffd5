package com.fenlerix.coyote.model.favorites;

import com.fenlerix.coyote.services.destination.Destination;

import java.util.List;

/**
 * Edits stored favorites. Callback declares no methods.
 */
public interface FavoriteEditor {

    interface Callback {
        // Marker interface
    }

    /**
     * Creates a unique id for a favorite with the given destination, name and type.
     */
    String createUniqueId(Destination destination, String name, Favorite.FavoriteType favoriteType);
    /**
     * updates the Favorite {@code favorite} with the destination, the name and the type.
     */
    boolean updateFavorite(Favorite favorite, Destination destination, String name, Favorite.FavoriteType type);

    boolean removeFavorite(Favorite favorite);

    List<Favorite> getFavorites();

    /**
     * Home and work favorites have dedicated accessors, one for each of the FavoriteType values
     * HOME and WORK.
     */
    Favorite getWorkFavorite();

    Favorite getHomeFavorite();
}
