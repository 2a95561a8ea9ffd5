/*
 * Translates between the app's Destination and RecentDestination types and the library's
 * DestinationModel and AddressModel, using PoiCategoryMapper for the point-of-interest kind.
 */
package app.destination.recent2;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.common.model.destination.AddressModel;
import com.fenlerix.library.common.model.destination.DestinationModel;

import com.fenlerix.coyote.services.position.PositionHelper;
import com.fenlerix.coyote.services.recent.RecentDestination;
import com.fenlerix.coyote.services.recent.DefaultRecentDestination;

public final class DestinationModelMapper implements DestinationMapper {
    /**
     * Only the address id, name, two lines, coordinates and POI category are filled; the other
     * fields get null, zero or FavoriteType.NONE.
     */
    public final DestinationModel toDestinationModel(Destination destination) {
        Address address = destination.getAddress();
        return new DestinationModel(null, null, null, address.getAddressId(), address.getName(), address.getLine1(), address.getLine2(), null, destination.getPosition().getLatitude(), destination.getPosition().getLongitude(), DestinationModel.FavoriteType.NONE, 0, 0, PoiCategoryMapper.toPoiCategory(address.getPoiType()), 0);
    }

    @Override
    public final RecentDestination toDestination(DestinationModel model) {
        Address address = new Address(model.getAddressName(), model.getAddress1(), model.getAddress2(), model.getAddressId(), PoiCategoryMapper.toPoiType(model.getPoiCategory()));
        DefaultDestination destination = new DefaultDestination(address, PositionHelper.createPosition(model.getLatitude(), model.getLongitude()));
        return new DefaultRecentDestination(destination, model.getUniqueId(), model.getRecentOrder());
    }

    @Override
    public final AddressModel toAddressModel(Address address) {
        return PoiCategoryMapper.toAddressModel(address);
    }
}
