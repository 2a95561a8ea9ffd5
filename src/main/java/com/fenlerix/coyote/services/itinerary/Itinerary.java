package com.fenlerix.coyote.services.itinerary;

import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.utils.OptionEnum;
import com.fenlerix.coyote.utils.TrafficLevelComputer;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Distance;
import com.fenlerix.utils.commons.Duration;

import java.util.List;

/**
 * Itinerary describes journey to destination.
 */
public interface Itinerary {
    // Time and distance to destination.
    Duration getDuration();
    /**
     * Paired with getDuration, and both describe the remaining journey. User options and route
     * options are separate lists of the same OptionEnum.
     */
    Distance getDistance();

    // Arrival time at destination
    DateTime getArrivalTime();

    // Traffic level
    TrafficLevelComputer.TrafficLevel getTrafficLevel();

    // User options
    List<OptionEnum> getOptions();

    // Route options
    List<OptionEnum> getRouteOptions();

    // Destination address
    Destination getDestination();
}
