/*
 * Carries a confirmation exchanged with the engine through
 * CompatibilityInterface.alertConfirmationCommit: the zone and its POI type, the entry and exit
 * positions, a timestamp, and the answer with how it was given. All fields are final, so an
 * answered event is a new object built with the full constructor, not an update of the request.
 * The short constructor marks a request as not yet answered.
 */
package com.fenlerix.libraries.alerting.model;

import com.fenlerix.libraries.geocontent.model.LocationModel;

/**
 * A confirmation exchanged with the engine in compatibility mode: the zone, where it was entered
 * and left, and, once given, the driver's answer.
 */
public class CompatibleConfirmationEvent {

    private final String m_zone_id;
    private final int m_poi_type;
    private final LocationModel m_entry_location;
    private final LocationModel m_exit_location;
    /**
     * Epoch seconds held as an int, while CompatibleUserEvent keeps the same unit in a long; a
     * millisecond clock reading is divided by 1000 and cast, for example (int)
     * (System.currentTimeMillis() / 1000).
     */
    private final int m_timestamp;
    private final ConfirmableAnswerType.ConfirmableAnswer m_confirmable_answer;
    private final ConfirmableAnswerType.ConfirmableType m_confirmable_type;

    /**
     * A request for confirmation, not yet answered.
     *
     * @param timestamp seconds since the epoch
     */
    public CompatibleConfirmationEvent(String zoneId, int poiType, LocationModel entryLocation,
                                       LocationModel exitLocation, int timestamp) {
        // Sets the answer to UNCERTAIN and its type to UNKNOWN, the values a request carries
        // before the driver answers.
        this(zoneId, poiType, entryLocation, exitLocation, timestamp,
             ConfirmableAnswerType.ConfirmableAnswer.UNCERTAIN, ConfirmableAnswerType.ConfirmableType.UNKNOWN);
    }

    /**
     * The full form is used once the answer is known; nothing here checks the answer or its type
     * for null.
     */
    public CompatibleConfirmationEvent(String zoneId, int poiType, LocationModel entryLocation,
                                       LocationModel exitLocation, int timestamp,
                                       ConfirmableAnswerType.ConfirmableAnswer confirmableAnswer,
                                       ConfirmableAnswerType.ConfirmableType confirmableType) {
        m_zone_id = zoneId;
        m_poi_type = poiType;
        m_entry_location = entryLocation;
        m_exit_location = exitLocation;
        m_timestamp = timestamp;
        m_confirmable_answer = confirmableAnswer;
        m_confirmable_type = confirmableType;
    }

    public String getZoneId() {
        return m_zone_id;
    }

    public int getPoiType() {
        return m_poi_type;
    }

    public LocationModel getEntryLocation() {
        return m_entry_location;
    }

    public LocationModel getExitLocation() {
        return m_exit_location;
    }

    public int getTimestamp() {
        return m_timestamp;
    }

    public ConfirmableAnswerType.ConfirmableAnswer getConfirmableAnswer() {
        return m_confirmable_answer;
    }

    public ConfirmableAnswerType.ConfirmableType getConfirmableType() {
        return m_confirmable_type;
    }
}
