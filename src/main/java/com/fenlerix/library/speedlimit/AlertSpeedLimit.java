package com.fenlerix.library.speedlimit;

/**
 * A speed limit that comes with an alert, given to the engine in place of the map's one.
 */
public class AlertSpeedLimit {

    private static final int UNKNOWN = -1;

    private final int speedLimit;

    /**
     * @param speedLimit km/h
     */
    public AlertSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }

    /**
     * No alert speed limit is known: the engine goes back to the map's.
     */
    public static AlertSpeedLimit unknownSpeedLimit() {
        return new AlertSpeedLimit(UNKNOWN);
    }

    public int getSpeedLimit() {
        return speedLimit;
    }

    public boolean isKnown() {
        return speedLimit != UNKNOWN;
    }
}
