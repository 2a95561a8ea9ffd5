/*
 * Converts favorites between the host's DestinationModel and the app's Favorite and Destination
 * types, and builds placeholder Home and Work favorites. A two-way map pairs each host favorite
 * type with its app type. toFavorite looks it up in one direction and getModelType in the other,
 * and both throw IllegalStateException for any type outside HOME, WORK and OTHERS. Address and POI
 * data go through PoiCategoryMapper in both directions.
 */
package favorites2;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.model.favorites.DefaultFavorite;
import com.fenlerix.coyote.model.favorites.Favorite;
import com.fenlerix.coyote.services.destination.AddressPoiType;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.InvalidPosition;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

import app.destination.recent2.PoiCategoryMapper;
import com.fenlerix.coyote.services.position.PositionHelper;

import org.apache.commons.collections4.bidimap.DualHashBidiMap;

/**
 * Used to convert host favorite models to app-usable models.
 */
public final class FavoriteModelConverter implements FavoriteConverter {
    /**
     * Filled once in the constructor; get gives the app type for a host type and getKey gives the
     * host type for an app type. A bidirectional map keeps values unique, so each app type maps
     * back to exactly one host type.
     */
    private DualHashBidiMap<DestinationModel.FavoriteType, Favorite.FavoriteType> typeMap = new DualHashBidiMap<>();

    public FavoriteModelConverter() {
        typeMap.put(DestinationModel.FavoriteType.HOME, Favorite.FavoriteType.HOME);
        typeMap.put(DestinationModel.FavoriteType.WORK, Favorite.FavoriteType.WORK);
        typeMap.put(DestinationModel.FavoriteType.OTHERS, Favorite.FavoriteType.OTHERS);
    }

    /**
     * Build destination model from app favorite data
     *
     * @param destination destination
     * @param name        name
     * @param type        type
     * @param order       order
     * @param uniqueId    uniqueId
     * @return destination model
     */
    @Override
    public DestinationModel toDestinationModel(final Destination destination,
                                               final String name,
                                               final Favorite.FavoriteType type,
                                               final int order,
                                               final String uniqueId) {
        final Address address = destination.getAddress();

        // The destination and its address must be non-null because both are dereferenced. Order
        // and uniqueId pass through unchanged, and the type goes through getModelType, so an
        // unmapped app type throws before the model is built.
        final DestinationModel destinationModel = new DestinationModel(
                uniqueId,
                name,
                null,
                address.getAddressId(),
                address.getName(),
                address.getLine1(),
                address.getLine2(),
                null,
                destination.getPosition().getLatitude(),
                destination.getPosition().getLongitude(),
                this.getModelType(type),
                order,
                0,
                PoiCategoryMapper.toPoiCategory(address.getPoiType()),
                0
        );
        return destinationModel;
    }

    /**
     * Convert AppType to ModelType
     *
     * @param modelType
     * @return corresponding ModelType
     */

    private DestinationModel.FavoriteType toModelType(Favorite.FavoriteType modelType) {
        // A null result means the app type has no pairing; a null type also ends here, since null
        // was never put into the map.
        final DestinationModel.FavoriteType type = typeMap.getKey(modelType);
        if (type == null) {
            throw new IllegalStateException("Invalid favorite type : " + modelType);
        }
        return type;
    }

    /**
     * Convert AppType to ModelType
     *
     * @param type
     * @return corresponding modelType
     */

    @Override
    public DestinationModel.FavoriteType getModelType(Favorite.FavoriteType type) {
        return toModelType(type);
    }

    /**
     * Convert FavoriteModel {@link DestinationModel} to AppModel {@link Favorite}
     *
     * @param destinationModel host model to convert
     * @return the converted app favorite
     */
    @Override
    public DefaultFavorite toFavorite(final DestinationModel destinationModel) {
        // The address is rebuilt from the model's flat fields, and the host POI category is mapped
        // back to an app POI type.
        final Address address = new Address(
                destinationModel.getAddressName(),
                destinationModel.getAddress1(),
                destinationModel.getAddress2(),
                destinationModel.getAddressId(),
                PoiCategoryMapper.toPoiType(destinationModel.getPoiCategory())
        );

        final DefaultDestination destination = new DefaultDestination(address, PositionHelper.createPosition(
                destinationModel.getLatitude(),
                destinationModel.getLongitude()
        ));

        final DestinationModel.FavoriteType modelType = destinationModel.getFavoriteType();
        // Host types outside the map, such as NONE or a null type, throw here. onFavoriteUpdated
        // in FavoritesDataSource filters those out before converting.
        final Favorite.FavoriteType type = typeMap.get(modelType);
        if (type == null) {
            throw new IllegalStateException("Invalid destination model favorite type");
        }
        int order;
        // Home and Work get fixed orders 0 and 1 whatever the host stored, matching getHome and
        // getWork. Other favorites keep the host order; for example, a stored order of 5 stays 5.
        switch (type) {
            case HOME:
                order = 0;
                break;
            case WORK:
                order = 1;
                break;
            default:
                order = destinationModel.getFavoriteOrder();
                break;
        }
        return new DefaultFavorite(destination,
                type,
                destinationModel.getName(),
                destinationModel.getUniqueId(),
                order);
    }

    /**
     * Build a Home Favorite
     *
     * @return default Home favorite
     */
    @Override
    public Favorite getHome() {
        // A placeholder with empty address fields, an invalid position and a null unique id; every
        // call builds a new instance.
        final Address address = new Address("", "", "", "", AddressPoiType.NONE);
        final Destination destination = new DefaultDestination(address, InvalidPosition.INSTANCE);
        final Favorite favorite = new DefaultFavorite(
                destination,
                Favorite.FavoriteType.HOME,
                "Home",
                null,
                0
        );
        return favorite;
    }

    /**
     * Build a Work Favorite
     *
     * @return default Work favorite
     */
    @Override
    public Favorite getWork() {
        // The same placeholder as getHome, but typed WORK with order 1.
        final Address address = new Address("", "", "", "", AddressPoiType.NONE);
        final Destination destination = new DefaultDestination(address, InvalidPosition.INSTANCE);
        final Favorite favorite = new DefaultFavorite(
                destination,
                Favorite.FavoriteType.WORK,
                "Work",
                null,
                1
        );
        return favorite;
    }

    @Override
    public AddressModel toAddressModel(Address address)
    {
        // Used by FavoritesDataSource to turn an app address into the host form when a favorite is
        // added.
        return PoiCategoryMapper.toAddressModel(address);
    }
}
