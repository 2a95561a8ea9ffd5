package com.fenlerix.libraries.alerting.model;

/**
 * Shape of an alert's geometry.
 */
public enum GeometryType {
    POINT(0),
    POLYLINE(1),
    POLYGON(2);

    private final int value;

    GeometryType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * POINT when no shape has this value.
     */
    public static GeometryType forValue(int value) {
        for (GeometryType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return POINT;
    }
}
