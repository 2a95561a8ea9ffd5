/*
 * Read-only holder of a favorite's destination, name, id and type, passed to EditFavoriteViewModel
 * to seed its editable state. A null id there marks a new favorite that save will add to the
 * repository.
 */
package com.fenlerix.navigation.viewmodels.favorites;

import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.Destination;

public class FavoriteEdition {

    private Favorite.FavoriteType favoriteType;
    private Destination destination;
    private String name;
    private String id;

    /**
     * The argument order differs from the getters: destination, name, id, then type.
     */
    public FavoriteEdition(Destination destination, String name, String id, Favorite.FavoriteType favoriteType) {
        this.destination = destination;
        this.name = name;
        this.id = id;
        this.favoriteType = favoriteType;
    }

    public Destination getDestination() {
        return this.destination;
    }

    public String getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public Favorite.FavoriteType getFavoriteType() {
        return this.favoriteType;
    }
}
