package com.fenlerix.coyote.maps.services.navigation;

/**
 * T is the native maneuver type of the map implementation.
 */
public interface Maneuver<T> {
    /*
     * maneuver depends on the tech
    */
    T getManeuver();

    /**
     * @return the time of the maneuver
     */
     long getTime();
}
