package com.fenlerix.coyote.services.position;

import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.positioning.model.FakeDynamicMapPosition;
import com.fenlerix.coyote.utils.DistanceHelper;
import com.fenlerix.utils.commons.Distance;

/**
 * Helpers for {@link Position} handling
 */
public class PositionHelper {

    /**
     * Create a position from a latitude and longitude.
     * @param latitude Latitude in signed decimal degrees (south to north).
     * @param longitude Longitude in signed decimal degrees (west to east).
     * @return {@link InvalidPosition#INSTANCE} if invalid position, position instance otherwise.
     */
    public static Position createPosition(final double latitude, final double longitude) {
        // Bounds are inclusive, so the poles and longitude ±180 count as valid. NaN fails every
        // comparison and yields InvalidPosition.
        if (latitude >= -90 && latitude <= 90 && longitude >= -180 && longitude <= 180) {
            return new LatLonPosition(latitude, longitude);
        } else {
            return InvalidPosition.INSTANCE;
        }
    }

    /**
     * Calculates the distance between two positions.
     * @param position1 First position.
     * @param position2 Second position.
     * @return The distance between the two positions, or {@link Distance#UNKNOWN} if one of them is invalid.
     */
    public static Distance distanceBetween(final Position position1, final Position position2) {
        // Only isValid() decides the UNKNOWN result; a null position throws NullPointerException
        // here.
        if (position1.isValid() && position2.isValid()) {
            // DistanceHelper is given FakeDynamicMapPosition wrappers built from the raw
            // coordinates.
            return DistanceHelper.distanceBetween(
                    new FakeDynamicMapPosition(position1.getLatitude(), position1.getLongitude()),
                    new FakeDynamicMapPosition(position2.getLatitude(), position2.getLongitude()));
        } else {
            return Distance.UNKNOWN;
        }
    }
}
