/*
 * Builds a minimal DestinationModel from a postal address and a position, for callers that have no
 * richer destination data.
 */
package app.destination;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.library.common.model.destination.DestinationModel;

public final class DestinationModelFactory {

    public static DestinationModel createFromAddress(final Address address, final Position position) {
        // Only address lines one and two and the latitude and longitude are filled; every other
        // field is null, -1, 0 or a NONE enum value.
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
                0
        );
    }
}
