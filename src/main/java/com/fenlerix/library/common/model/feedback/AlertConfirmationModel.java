/*
 * Immutable record of one confirmation answer: the constructor stores nine values, and the getters
 * only read them back. Answer and confirmation type stay as raw int codes from
 * AlertConfirmationAnswerType, so a consumer maps them back itself. Each of the entry and exit
 * points is kept twice, once as a LocationModel and once as a Localisation.
 */
package com.fenlerix.library.common.model.feedback;

import com.fenlerix.carto.Localisation;
import com.fenlerix.library.common.model.location.LocationModel;

/**
 * A driver's answer about an alert zone: the zone, the answer and where the zone was entered and
 * left.
 */
public class AlertConfirmationModel {

    private final String zoneId;
    /**
     * A POI type code kept as an int, with no conversion to an enum.
     */
    private final int poiType;
    /**
     * Raw answer id, for example 2 for CONFIRMATION_DONT_KNOW through getId(); nothing checks that
     * it matches a known answer.
     */
    private final int answer;
    private final LocationModel entryLocation;
    private final Localisation entryLocalisation;
    private final LocationModel exitLocation;
    private final Localisation exitLocalisation;
    private final int timestamp;
    /**
     * Raw type code as AlertConfirmationType.getType() gives it: 0 unknown, 1 tactile, 2 vocal.
     */
    private final int confirmationType;

    /**
     * @param answer           an {@link AlertConfirmationAnswerType.AlertConfirmationAnswer} id
     * @param timestamp        seconds since the epoch
     * @param confirmationType an {@link AlertConfirmationAnswerType.AlertConfirmationType} type
     */
    public AlertConfirmationModel(String zoneId, int poiType, int answer,
                                  LocationModel entryLocation, Localisation entryLocalisation,
                                  LocationModel exitLocation, Localisation exitLocalisation,
                                  int timestamp, int confirmationType) {
        this.zoneId = zoneId;
        this.poiType = poiType;
        this.answer = answer;
        this.entryLocation = entryLocation;
        this.entryLocalisation = entryLocalisation;
        this.exitLocation = exitLocation;
        this.exitLocalisation = exitLocalisation;
        this.timestamp = timestamp;
        this.confirmationType = confirmationType;
    }

    public String getZoneId() {
        return zoneId;
    }

    public int getPoiType() {
        return poiType;
    }

    public int getAnswer() {
        return answer;
    }

    public LocationModel getEntryLocation() {
        return entryLocation;
    }

    public Localisation getEntryLocalisation() {
        return entryLocalisation;
    }

    public LocationModel getExitLocation() {
        return exitLocation;
    }

    public Localisation getExitLocalisation() {
        return exitLocalisation;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getConfirmationType() {
        return confirmationType;
    }
}
