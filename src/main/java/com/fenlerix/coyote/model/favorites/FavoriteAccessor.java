package com.fenlerix.coyote.model.favorites;

import com.fenlerix.coyote.services.destination.Destination;

import java.util.List;

/**
 * Contract for reaching the user's favorite destinations: home and work lookup, listing, adding,
 * updating and removing. It includes a nested listener for list, add, delete and change events.
 * Deletion events identify a favorite only by its ID string, while the other events pass the
 * Favorite itself.
 */
public interface FavoriteAccessor {

    Favorite getHomeFavorite();

    Favorite getWorkFavorite();

    boolean removeFavorite(Favorite favorite);

    String addFavorite(Destination destination, String name, Favorite.FavoriteType favoriteType);

    boolean updateFavorite(Favorite favorite,Destination destination,String newName, Favorite.FavoriteType newFavoriteType);

    List<Favorite> getFavorites();

    interface FavoriteAccessorListener{
        void onFavoriteListUpdated();
        void onFavoriteAdded(Favorite newFavorite);
        void onFavoriteDeleted(String favoriteID);
        void onFavoriteChanged(Favorite favorite);
    }

}
