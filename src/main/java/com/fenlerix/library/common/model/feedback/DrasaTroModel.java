package com.fenlerix.library.common.model.feedback;

import com.lordevia.application.Poi;
import com.fenlerix.carto.Localisation;
import com.fenlerix.library.common.model.location.LocationModel;

/**
 * An alert declared by the driver: its kind, its direction, where and when it was declared and
 * how.
 */
public class DrasaTroModel {

    /**
     * How the declaration was made; the engine takes {@link #getValue()}.
     */
    public enum DeclarationType {
        UNKNOWN(0),
        TACTILE(1),
        VOCAL(2);

        private final int value;

        DeclarationType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }
    }

    private int type;
    private boolean oppositeWay;
    private LocationModel location;
    private Localisation localisation;
    private int timestamp;
    private int declarationType;

    /**
     * An empty declaration, filled by the engine (prepareDeclaration) and then given its kind.
     */
    public DrasaTroModel() {
        this.declarationType = DeclarationType.UNKNOWN.getValue();
    }

    /**
     * @param type            the alert kind (a {@link Poi} id)
     * @param timestamp       seconds since the epoch
     * @param declarationType a {@link DeclarationType} value
     */
    public DrasaTroModel(int type, boolean oppositeWay, LocationModel location, Localisation localisation,
                         int timestamp, int declarationType) {
        this.type = type;
        this.oppositeWay = oppositeWay;
        this.location = location;
        this.localisation = localisation;
        this.timestamp = timestamp;
        this.declarationType = declarationType;
    }

    public void setPoi(Poi poi) {
        this.type = poi.getId();
    }

    public int getType() {
        return type;
    }

    public boolean isOppositeWay() {
        return oppositeWay;
    }

    public void setOppositeWay(boolean oppositeWay) {
        this.oppositeWay = oppositeWay;
    }

    public LocationModel getLocation() {
        return location;
    }

    public void setLocation(LocationModel location) {
        this.location = location;
    }

    public Localisation getLocalisation() {
        return localisation;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public int getDeclarationType() {
        return declarationType;
    }
}
