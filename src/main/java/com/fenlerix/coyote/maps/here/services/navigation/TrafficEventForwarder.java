/*
 * Forwards traffic level updates to a single TrafficUpdateListener.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import app.navigation.events.TrafficLevelListener;
import app.navigation.events.TrafficUpdateSource;

import com.fenlerix.coyote.utils.TrafficLevelComputer;

import java.util.Date;

import maplisteners.TrafficUpdateListener;

public final class TrafficEventForwarder implements TrafficLevelListener, TrafficUpdateSource {
    private TrafficUpdateListener listener;

    @Override
    public final void notifyChanged(TrafficUpdateListener listener) {
        // Sets the one listener slot. Each call replaces the previous listener, and passing null
        // stops forwarding.
        this.listener = listener;
    }

    @Override
    public final void onTrafficLevelUpdated(int id, Date sendTime, long trafficTimeInSeconds, TrafficLevelComputer.TrafficLevel level) {
        TrafficUpdateListener trafficUpdateListener = this.listener;
        // Updates that arrive before a listener is set are dropped.
        if (trafficUpdateListener != null) {
            // The arguments are passed through exactly as received, with no conversion of the time
            // or the level.
            trafficUpdateListener.onTrafficUpdate(id, sendTime, trafficTimeInSeconds, level);
        }
    }
}
