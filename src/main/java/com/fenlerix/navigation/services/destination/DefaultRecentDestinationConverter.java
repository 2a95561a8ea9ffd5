/*
 * Maps library DestinationModel objects to service-side Address, Destination and RecentDestination
 * objects, and back, field by field. It uses DestinationConvertionHelper for the point-of-interest
 * mapping and for address models.
 */
package com.fenlerix.navigation.services.destination;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.coyote.services.recent.DefaultRecentDestination;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

/**
 * The default implementation of {@link RecentDestinationConverter}.
 */
public class DefaultRecentDestinationConverter implements RecentDestinationConverter {

    @Override
    public RecentDestination toRecentDestination(DestinationModel destinationModel) {
        // Name, both address lines, id and POI type are copied into the address; the category goes
        // through the bidirectional map, so an unmapped category gives a null type.
        Address address = new Address(
                destinationModel.getAddressName(),
                destinationModel.getAddress1(),
                destinationModel.getAddress2(),
                destinationModel.getAddressId(),
                DestinationConvertionHelper.toPoiType(destinationModel.getPoiCategory())
        );
        DefaultDestination destination = new DefaultDestination(
                address,
                PositionHelper.createPosition(destinationModel.getLatitude(), destinationModel.getLongitude())
        );

        // The model's unique id and recent order are carried into the recent destination alongside
        // the built destination.
        return new DefaultRecentDestination(
                destination,
                destinationModel.getUniqueId(),
                destinationModel.getRecentOrder());
    }

    /**
     * Builds a model from a plain destination. Fields a destination does not carry are passed as
     * null or zero, and the favorite type is set to NONE.
     */
    public DestinationModel toDestinationModel(Destination destination) {
        Address address = destination.getAddress();

        DestinationModel destinationModel = new DestinationModel(
                null,
                null,
                null,
                address.getAddressId(),
                address.getName(),
                address.getLine1(),
                address.getLine2(),
                null,
                destination.getPosition().getLatitude(),
                destination.getPosition().getLongitude(),
                DestinationModel.FavoriteType.NONE,
                0,
                0,
                DestinationConvertionHelper.toPoiCategory(address.getPoiType()), 0);
        return destinationModel;
    }

    @Override
    public AddressModel toAddressModel(Address address) {
        // Delegates to the shared helper, which uses the same POI mapping as toDestinationModel.
        return DestinationConvertionHelper.toAddressModel(address);
    }
}
