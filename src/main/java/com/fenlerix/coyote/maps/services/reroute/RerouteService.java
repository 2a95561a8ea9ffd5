package com.fenlerix.coyote.maps.services.reroute;

/**
 * Asks for a route recalculation and can cancel one that is under way.
 */
public interface RerouteService {

    /**
     * Request a recalculation of the route.
     */
    void requestReroute();

    /**
     * Cancel current reroute
     */
    void cancelReroute();


}
