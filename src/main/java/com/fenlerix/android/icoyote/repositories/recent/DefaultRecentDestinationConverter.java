/*
 * Converts between the app's destination and address types and the native library's destination
 * and address models. The static toDestinationModel goes from app to native, and
 * toRecentDestination goes from native back to app.
 */
package com.fenlerix.android.icoyote.repositories.recent;

import com.fenlerix.android.icoyote.repositories.helper.DestinationConvertionHelper;
import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.coyote.services.recent.DefaultRecentDestination;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.fenlerix.library.common.model.destination.DestinationModel$FavoriteType;

public class DefaultRecentDestinationConverter implements RecentDestinationConverter {

    /**
     * Builds a native model from the destination address's id, name and two lines, plus the
     * position's latitude and longitude. The favorite type is NONE, the numeric slots are 0 and
     * the other fields are null. The POI type passes through DestinationConvertionHelper.a.
     */
    public static DestinationModel toDestinationModel(Destination destination) {
        Address destinationAddress = destination.getAddress();
        return new DestinationModel(
                null,
                null,
                null,
                destinationAddress.getAddressId(),
                destinationAddress.getName(),
                destinationAddress.getLine1(),
                destinationAddress.getLine2(),
                null,
                destination.getPosition().getLatitude(),
                destination.getPosition().getLongitude(),
                DestinationModel$FavoriteType.NONE,
                0,
                0,
                DestinationConvertionHelper.a(destinationAddress.getPoiType()),
                0);
    }

    @Override
    public final RecentDestination toRecentDestination(DestinationModel model) {
        Address address = new Address(
                model.getAddressName(),
                model.getAddress1(),
                model.getAddress2(),
                model.getAddressId(),
                DestinationConvertionHelper.a(model.getPoiCategory()));
        DefaultDestination destination = new DefaultDestination(
                address,
                PositionHelper.a(model.getLatitude(), model.getLongitude()));

        // The unique id and recent order are copied from the native model alongside the rebuilt
        // destination.
        return new DefaultRecentDestination(destination, model.getUniqueId(), model.getRecentOrder());
    }

    @Override
    public final AddressModel toAddressModel(Address address) {
        return DestinationConvertionHelper.a(address);
    }
}
