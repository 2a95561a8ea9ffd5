/*
 * Contract for converting between app favorites and the native library's destination and address
 * models, plus factories for home and work placeholder favorites.
 */
package com.fenlerix.navigation.services.repositories.favorite;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.model.favorites.DefaultFavorite;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

public interface FavoriteConverter {

    /**
     * Returns the concrete DefaultFavorite so callers can use its setters and order.
     */
    DefaultFavorite toFavorite(DestinationModel model);

    DestinationModel.FavoriteType toModelFavoriteType(Favorite.FavoriteType terminalFavoriteType);

    /**
     * The accessor passes order and uniqueId from the existing favorite when it updates one.
     */
    DestinationModel toDestinationModel(Destination destination, String favoriteName, Favorite.FavoriteType favoriteType, int order, String uniqueId);

    Favorite createHomeFavorite();

    Favorite createWorkFavorite();

    AddressModel toAddressModel(Address address);
}
