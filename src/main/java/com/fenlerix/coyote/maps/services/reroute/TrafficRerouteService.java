package com.fenlerix.coyote.maps.services.reroute;

import com.fenlerix.coyote.maps.services.listeners.TrafficReRouteListener;

/**
 * T is the native traffic reroute object. setTrafficRerouteEnabled turns the feature on or off,
 * and listeners can only be added.
 */
public interface TrafficRerouteService<T> {

    /**
     * Activate/deactivate traffic reroute.
     * @param activate true if the traffic reroute is activated, false otherwise.
     */
    void setTrafficRerouteEnabled(boolean activate);

    /**
     * Add a traffic reroute listener.
     * @param trafficReRouteListener the listener to add.
     */
    void addListener(TrafficReRouteListener trafficReRouteListener);

    /**
     * @return the native traffic reroute object.
     */
    T getNativeTrafficReroute();
}
