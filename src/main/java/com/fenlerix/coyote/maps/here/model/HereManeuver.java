package com.fenlerix.coyote.maps.here.model;

import com.fenlerix.coyote.maps.services.navigation.Maneuver;

/**
 * Maneuver implementation for this instance is a passtrough from Here API.
 */
public class HereManeuver implements Maneuver {

    private com.here.android.mpa.routing.Maneuver maneuver;

    /**
     * Wraps a HERE maneuver; getManeuver hands back the underlying object untyped, so callers must
     * cast it.
     */
    public HereManeuver(com.here.android.mpa.routing.Maneuver maneuver) {
        this.maneuver = maneuver;
    }

    @Override
    public Object getManeuver() {
        return maneuver;
    }

    @Override
    public long getTime() {
        return maneuver.getDistanceFromPreviousManeuver();
    }
}
