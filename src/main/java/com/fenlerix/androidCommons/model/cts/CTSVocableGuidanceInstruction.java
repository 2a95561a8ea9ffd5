package com.fenlerix.androidCommons.model.cts;

public class CTSVocableGuidanceInstruction implements VocableGuidanceInstruction {
    private final CTSManeuver maneuver;

    public CTSVocableGuidanceInstruction(CTSManeuver maneuver) {
        this.maneuver = maneuver;
    }

    public int getSpeed() {
        // Speeds are compared after the int cast, so values that become equal after the cast count
        // as equal in equals.
        return (int) maneuver.getSpeed().getValue();
    }

    @Override
    public boolean equals(Object obj) {
        // Objects of any other type, and null, are never equal to this one.
        if (obj instanceof CTSVocableGuidanceInstruction) {
            CTSVocableGuidanceInstruction vocableGuidanceInstruction = (CTSVocableGuidanceInstruction) obj;
            return
                    getSpeed() == vocableGuidanceInstruction.getSpeed() &&
                            getSpeed() == vocableGuidanceInstruction.getSpeed() &&
                            maneuver.getAction().name().equals(vocableGuidanceInstruction.maneuver.getAction().name()) &&
                            maneuver.getTurn().name().equals(vocableGuidanceInstruction.maneuver.getTurn().name()) &&
                            maneuver.getNextRoadName().equals(vocableGuidanceInstruction.maneuver.getNextRoadName()) &&
                            maneuver.getNextRoadNumber().equals(vocableGuidanceInstruction.maneuver.getNextRoadNumber()) &&
                            maneuver.getRoadName().equals(vocableGuidanceInstruction.maneuver.getRoadName()) &&
                            maneuver.getRoadNumber().equals(vocableGuidanceInstruction.maneuver.getRoadNumber());
        }
        return false;
    }
}
