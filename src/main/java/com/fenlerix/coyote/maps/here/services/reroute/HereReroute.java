/*
 * Implements Reroute with a caller-supplied delay and a listener list seeded with the one listener
 * given to the constructor; start and setEnabled each forward their event to every listed listener
 * in turn.
 */
package com.fenlerix.coyote.maps.here.services.reroute;

import com.fenlerix.coyote.maps.services.reroute.Reroute;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import com.fenlerix.utils.commons.Duration;

import java.util.List;

public class HereReroute implements Reroute {
    private List<RerouteListener> listeners = new UniqueSafelyIterableArrayList<>();
    private final Duration duration;

    public HereReroute(Duration duration, RerouteListener rerouteListener) {
        this.duration = duration;
        this.listeners.add(rerouteListener);
    }

    @Override
    public void start() {
        for (RerouteListener listener : listeners) {
            listener.onRerouteStarted();
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        // The enabled flag is handed on unchanged as the listener's status value.
        for (RerouteListener listener : listeners) {
            listener.onRerouteStatus(isEnabled);
        }
    }

    @Override
    public Duration getDelay() {
        return duration;
    }
}
