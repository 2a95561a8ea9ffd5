/*
 * Wraps a CTSManeuver as a vocable guidance instruction whose equality comes from the maneuver's
 * contents. equals compares both distances in whole meters, the action and the turn by enum name,
 * and the current and next road names and numbers. hashCode uses only a subset of those fields, so
 * equal instructions still get equal hashes.
 */
package com.fenlerix.androidCommons.model.cts;

public class CTSVocableGuidanceInstruction implements VocableGuidanceInstruction {
    private final CTSManeuver maneuver;

    public CTSVocableGuidanceInstruction(CTSManeuver maneuver) {
        this.maneuver = maneuver;
    }

    /**
     * The maneuver's two distances, in whole meters: they stay the same for one maneuver while
     * the car approaches it, so they tell two maneuvers apart in equals.
     */
    public long getDistanceToNext() {
        return maneuver.getDistanceToNext().getMeters();
    }

    public long getDistanceToWaypoint() {
        return maneuver.getDistanceToWaypoint().getMeters();
    }

    @Override
    public boolean equals(Object obj) {
        // Any other type, and null, compares unequal; an instance of a subclass passes this check.
        if (obj instanceof CTSVocableGuidanceInstruction) {
            CTSVocableGuidanceInstruction vocableGuidanceInstruction = (CTSVocableGuidanceInstruction) obj;
            // Comparison stops at the first field that differs. For example, two instances at 120
            // m to next and 800 m to waypoint but with different turns are unequal. A null road
            // name or number on this side throws NullPointerException once the comparison reaches
            // it.
            return
                    getDistanceToNext() == vocableGuidanceInstruction.getDistanceToNext() &&
                            getDistanceToWaypoint() == vocableGuidanceInstruction.getDistanceToWaypoint() &&
                            maneuver.getAction().name().equals(vocableGuidanceInstruction.maneuver.getAction().name()) &&
                            maneuver.getTurn().name().equals(vocableGuidanceInstruction.maneuver.getTurn().name()) &&
                            maneuver.getNextRoadName().equals(vocableGuidanceInstruction.maneuver.getNextRoadName()) &&
                            maneuver.getNextRoadNumber().equals(vocableGuidanceInstruction.maneuver.getNextRoadNumber()) &&
                            maneuver.getRoadName().equals(vocableGuidanceInstruction.maneuver.getRoadName()) &&
                            maneuver.getRoadNumber().equals(vocableGuidanceInstruction.maneuver.getRoadNumber());
        }
        return false;
    }

    /**
     * Consistent with equals (the distances, action and turn).
     */
    @Override
    public int hashCode() {
        return java.util.Objects.hash(getDistanceToNext(), getDistanceToWaypoint(),
                maneuver.getAction().name(), maneuver.getTurn().name());
    }
}
