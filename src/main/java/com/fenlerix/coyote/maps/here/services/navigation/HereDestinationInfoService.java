/*
 * Relays destination updates (remaining distance, arrival time, remaining seconds and traffic
 * level) to one listener. addListener replaces any previous listener, and updates are dropped
 * while none is set.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import com.fenlerix.coyote.maps.services.listeners.DestinationInfoListener;
import com.fenlerix.coyote.maps.services.navigation.DestinationInfoDispatcher;
import com.fenlerix.coyote.maps.services.navigation.DestinationInfoNotifier;
import com.fenlerix.coyote.utils.TrafficLevelComputer;

import java.util.Date;

public class HereDestinationInfoService implements DestinationInfoNotifier,DestinationInfoDispatcher {

    private DestinationInfoListener listener;

    @Override
    public void notifyDestinationInfo(int distance, Date arrivalTime, long remainingTimeInSeconds, TrafficLevelComputer.TrafficLevel trafficLevel) {
        if (listener != null) {
            // The arguments reach the listener's onTrafficInfoUpdated unchanged and in the same
            // order.
            listener.onTrafficInfoUpdated(distance, arrivalTime, remainingTimeInSeconds, trafficLevel);
        }
    }

    @Override
    public void addListener(DestinationInfoListener destinationInfoListener) {
        this.listener = destinationInfoListener;
    }
}
