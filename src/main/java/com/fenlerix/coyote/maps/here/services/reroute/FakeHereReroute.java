/*
 * Implements Reroute with a delay picked at random once per instance and a listener list whose
 * only entry is an inner listener that ignores both callbacks, so start and setEnabled run through
 * the list without visible effect.
 */
package com.fenlerix.coyote.maps.here.services.reroute;

import com.fenlerix.coyote.maps.services.reroute.Reroute;
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList;
import com.fenlerix.utils.commons.Duration;

import java.util.List;
import java.util.Random;

public class FakeHereReroute implements Reroute {

    private List<RerouteListener> listeners = new UniqueSafelyIterableArrayList<>();
    private final Duration duration;

    public FakeHereReroute() {
        // nextInt(31) gives 0 to 30 inclusive, so a draw of 17 yields a fixed 17-minute delay for
        // this object's lifetime.
        duration = Duration.ofMinutes(new Random().nextInt(31));
        listeners.add(new NoOpRerouteListener());
    }

    @Override
    public void start() {
        for (RerouteListener listener : listeners) {
            listener.onRerouteStarted();
        }
    }

    @Override
    public void setEnabled(boolean isEnabled) {
        for (RerouteListener listener : listeners) {
            listener.onRerouteStatus(isEnabled);
        }
    }

    @Override
    public Duration getDelay() {
        return duration;
    }

    private class NoOpRerouteListener implements RerouteListener {

        @Override
        public void onRerouteStatus(boolean status) {

        }

        @Override
        public void onRerouteStarted() {

        }
    }
}
