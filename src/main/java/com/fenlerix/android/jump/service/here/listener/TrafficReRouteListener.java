/*
 * Receives the remaining traffic time as a Duration when a traffic reroute happens.
 */
package com.fenlerix.android.jump.service.here.listener;

import com.fenlerix.coyote.commons.Duration;

public interface TrafficReRouteListener {
    void onTrafficReroute (Duration trafficTimeRemaining);
}
