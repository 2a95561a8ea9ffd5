/*
 * Receives destination updates: remaining distance and duration, estimated arrival time, and a
 * traffic level.
 */
package com.fenlerix.coyote.maps.services.listeners;

import com.fenlerix.coyote.utils.TrafficLevelComputer;

import java.util.Date;

public interface DestinationInfoListener {
    void onTrafficInfoUpdated(int remainingDistance, Date etaDateTime,
                              long remainingDuration, TrafficLevelComputer.TrafficLevel level);
}
