/*
 * Pushes a destination update: distance in meters, arrival Date, duration in seconds and traffic
 * level.
 */
package com.fenlerix.coyote.maps.services.navigation;

import com.fenlerix.coyote.utils.TrafficLevelComputer;

import java.util.Date;

public interface DestinationInfoNotifier {
     void notifyDestinationInfo(int distanceToDestinationInMeters, Date estimatedArrivalDateTime, long durationInSeconds, TrafficLevelComputer.TrafficLevel trafficLevel);
}
