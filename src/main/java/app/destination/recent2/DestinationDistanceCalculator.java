/*
 * Works out a distance in metres from the last known position to a destination. It returns
 * Distance2.UNSET when the destination has no valid position, when no distance can be found, or
 * when the calculation throws. It builds a DestinationModel from the destination's address and
 * coordinates, and it uses the model's own distance first.
 */
package app.destination.recent2;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.positioning.model.FakeDynamicMapPosition;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.common.model.destination.DestinationModel;

import app.destinationsearch.DestinationRouteFactory;
import app.distance.DistanceUtils;
import app.measure.Distance2;
import app.position.speed.PositionService;
import log.LogDelegate;

public final class DestinationDistanceCalculator implements DestinationRouteFactory {
    private PositionService positionProvider;

    public DestinationDistanceCalculator(PositionService positionService) {
        this.positionProvider = positionService;
    }

    @Override
    public final Distance2 createRoute(Destination destination) {
        if (!destination.getPosition().isValid()) {
            return Distance2.UNSET;
        }
        Address address = destination.getAddress();
        DestinationModel model = new DestinationModel(null, null, null, address.getAddressId(), address.getName(), address.getLine1(), address.getLine2(), null, destination.getPosition().getLatitude(), destination.getPosition().getLongitude(), DestinationModel.FavoriteType.NONE, 0, 0, PoiCategoryMapper.toPoiCategory(address.getPoiType()), 0);
        // -1 marks no distance yet, and stays so unless both positions below are valid; any value
        // still negative at the end becomes UNSET.
        double distance = -1.0d;
        if (model.getDistance() >= 0.0d) {
            distance = model.getDistance();
        } else {
            DynamicMapPosition lastKnownPosition = this.positionProvider.getLastKnownPosition();
            if (lastKnownPosition.isValid() && model.hasValidPosition()) {
                try {
                    // Errors here are logged at debug level only and yield UNSET.
                    distance = DistanceUtils.distanceBetween(new FakeDynamicMapPosition(model.getLatitude(), model.getLongitude()), lastKnownPosition).getMeters();
                } catch (Exception e) {
                    LogDelegate.INSTANCE.debug("Error location : " + e.toString());
                }
            }
        }
        if (distance >= 0.0d) {
            // The cast truncates toward zero, so 1234.9 metres is returned as 1234.
            return Distance2.fromMeters((long) distance);
        }
        return Distance2.UNSET;
    }
}
