/*
 * Holds one declaration as given to CompatibilityInterface.userEventDeclareCommit: its type,
 * whether it concerns the opposite way, where and when it was made, and how it was declared. Each
 * field is set once by the constructor and read back unchanged.
 */
package com.fenlerix.libraries.alerting.model;

import com.fenlerix.libraries.geocontent.model.LocationModel;

/**
 * A declaration the library hands the engine in compatibility mode.
 */
public class CompatibleUserEvent {

    private final int m_type;
    private final boolean m_opposite_way;
    private final LocationModel m_location;
    /**
     * Epoch seconds in a long, unlike the int in CompatibleConfirmationEvent; a millisecond clock
     * reading is divided by 1000 first.
     */
    private final long m_timestamp;
    private final UserEventParameters.DeclarationMethod m_declaration_method;

    /**
     * @param timestamp seconds since the epoch
     */
    public CompatibleUserEvent(int type, boolean oppositeWay, LocationModel location, long timestamp,
                               UserEventParameters.DeclarationMethod declarationMethod) {
        m_type = type;
        m_opposite_way = oppositeWay;
        m_location = location;
        m_timestamp = timestamp;
        m_declaration_method = declarationMethod;
    }

    public int getType() {
        return m_type;
    }

    public boolean isOppositeWay() {
        return m_opposite_way;
    }

    public LocationModel getLocation() {
        return m_location;
    }

    public long getTimestamp() {
        return m_timestamp;
    }

    public UserEventParameters.DeclarationMethod getDeclarationMethod() {
        return m_declaration_method;
    }
}
