/*
 * Callback for a traffic reroute, carrying a Duration value.
 */
package com.fenlerix.coyote.maps.services.listeners;

import com.fenlerix.utils.commons.Duration;

public interface TrafficReRouteListener {
    void onTrafficReroute(Duration duration);
}
