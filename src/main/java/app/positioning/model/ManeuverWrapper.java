package app.positioning.model;

import com.here.android.mpa.routing.Maneuver;

/**
 * This component present a wrapper around the data model of a Maneuver.
 */
public final class ManeuverWrapper {

    private Maneuver maneuver;

    public ManeuverWrapper(Maneuver maneuver) {
        this.maneuver = maneuver;
    }

    /**
     * Delegates to the wrapped Maneuver. A null maneuver makes this throw NullPointerException.
     */
    public final long getDistanceFromPrevious() {
        return maneuver.getDistanceFromPreviousManeuver();
    }

    /**
     * Returned as Object, so callers must cast it back themselves.
     */
    public final Object getManeuver() {
        return this.maneuver;
    }
}
