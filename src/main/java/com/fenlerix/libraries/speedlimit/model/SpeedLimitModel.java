package com.fenlerix.libraries.speedlimit.model;

/**
 * The speed limit found for a location, with the road it belongs to.
 */
public class SpeedLimitModel {

    private final int _speedLimit;
    private final boolean _tunnel;
    private final String _roadName;

    /**
     * @param speedLimit km/h; 0 when not known, -111 when it could not be computed
     */
    public SpeedLimitModel(int speedLimit, boolean tunnel, String roadName) {
        _speedLimit = speedLimit;
        _tunnel = tunnel;
        _roadName = roadName;
    }

    public int getSpeedLimit() {
        return _speedLimit;
    }

    public boolean isTunnel() {
        return _tunnel;
    }

    public String getRoadName() {
        return _roadName;
    }
}
