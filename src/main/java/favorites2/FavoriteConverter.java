package favorites2;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.model.favorites.DefaultFavorite;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

/**
 * Converter to convert host-specific data to app-usable data.
 */
public interface FavoriteConverter {
    /**
     * Convert host model to app model.
     * @param destinationModel host model to convert
     * @return converted app model favorite
     */
    DefaultFavorite toFavorite(DestinationModel destinationModel);

    /**
     * @return app-specific default Home favorite
     */
    Favorite getHome();

    /**
     * @return app-specific default Work favorite
     */
    Favorite getWork();

    /**
     * Translates an app address into the host address model.
     */
    AddressModel toAddressModel(Address address);

    /**
     * Order and uniqueId are copied into the host model unchanged.
     */
    DestinationModel toDestinationModel(Destination destination, String name, Favorite.FavoriteType type, int order, String uniqueId);

    /**
     * FavoriteModelConverter throws IllegalStateException for any type it has no mapping for.
     */
    DestinationModel.FavoriteType getModelType(Favorite.FavoriteType type);
}
