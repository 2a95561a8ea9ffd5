/*
 * Gives the distance to a destination as a Distance. It prefers a distance already present on the
 * converted destination model. Otherwise it computes a great-circle distance from the device's
 * last known position.
 */
package com.fenlerix.navigation.services.destination;

import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.destination.DistanceComputerService;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.fenlerix.utils.commons.Distance;
import com.rennorex.location.Utils;

public class DefaultDistanceComputerService implements DistanceComputerService {

    private PositioningService positioningService;

    public DefaultDistanceComputerService(PositioningService positioningService) {
        this.positioningService = positioningService;
    }

    @Override
    public Distance computeDistance(Destination destination) {

        // An invalid destination position gives Distance.UNKNOWN before any conversion is done.
        if (!destination.getPosition().isValid()) {
            return Distance.UNKNOWN;
        }

        DestinationModel destinationModel = new DefaultRecentDestinationConverter().toDestinationModel(destination);
        // The value -1 means no distance yet; it survives when neither the model nor the positions
        // provide one, and the return maps it to UNKNOWN.
        double distance = -1d;
        if (destinationModel.getDistance() >= 0) {
            distance = destinationModel.getDistance();
        } else {
            DynamicMapPosition dynamicMapPosition = positioningService.getLastKnownPosition();
            // Both the last known position and the model's position must be valid; otherwise the
            // distance stays -1.
            if (dynamicMapPosition.isValid() && destinationModel.hasValidPosition()) {
                try {
                    distance = Utils.greatCircleDistance(destinationModel.getLatitude(), destinationModel.getLongitude(), dynamicMapPosition.getLatitude(), dynamicMapPosition.getLongitude());
                } catch (Exception e) {
                    e.toString();
                }
            }
        }
        // Non-negative values are truncated to whole meters, e.g. 1234.9 becomes 1234.
        return distance >= 0d ?  Distance.fromMetersLong((long)distance) : Distance.UNKNOWN;
    }
}
