package com.fenlerix.coyote.services.destination;

import com.fenlerix.utils.commons.Distance;

/**
 * Computes a Distance to the given destination when asked.
 */
public interface DistanceComputerService {

    /**
     * @return the distance to the destination
     */
    Distance computeDistance(Destination destination);
}
