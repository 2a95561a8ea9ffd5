package com.fenlerix.library.common.model.feedback;

/**
 * A speed limit the driver declares for the road being driven.
 */
public class SpeedLimitDeclarationModel {

    private int speedLimit;

    public SpeedLimitDeclarationModel() {
    }

    public SpeedLimitDeclarationModel(int speedLimit) {
        this.speedLimit = speedLimit;
    }

    /**
     * In km/h.
     */
    public int getSpeedLimit() {
        return speedLimit;
    }

    public void setSpeedLimit(int speedLimit) {
        this.speedLimit = speedLimit;
    }
}
