package com.fenlerix.coyote.services.map;

import com.fenlerix.coyote.commons.Duration;

/**
 * Holds information related to a reroute calculation.
 *
 */
public interface Reroute {

    interface RerouteListener {
        void onRerouteFinished(boolean success);

        void onRerouteCompleted();
    }

    Duration getDuration();

    /**
     * After cancel, treat onRerouteCompleted as the last event a listener will receive.
     */
    void addListener(RerouteListener rerouteListener);

    void setEnabled(boolean enabled);

    /**
     * Cancel computation.
     * /!\ this should destroy current object (and so call {@link RerouteListener#onRerouteCompleted()}
     * event), then send no more events to {@link RerouteListener}.
     */
    void cancel();

    void removeListener(RerouteListener rerouteListener);
}
