/*
 * Builds a DestinationModel from only an address and a position, for callers that hold no other
 * destination data.
 */
package com.fenlerix.coyote.maps.services.destinationconverter;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.library.common.model.destination.DestinationModel;

public class DestinationModelConverter {

    /**
     * Creates a {@link DestinationModel} from an {@link Address} and a {@link Position}
     */
    public static DestinationModel create(Address address, Position position) {
        return new DestinationModel(
                null,
                null,
                null,
                null,
                null,
                address.getLine1(),
                address.getLine2(),
                null,
                position.getLatitude(),
                position.getLongitude(),
                DestinationModel.FavoriteType.NONE,
                -1,
                -1,
                DestinationModel.PoiCategory.NONE,
                0);
    }

}
