package com.fenlerix.coyote.services.battery;

/**
 * Application battery status.
 */
public enum BatteryStatus {

    /**
     * Constants run from SHUTDOWN to FULL; reordering them changes their ordinals.
     */
    SHUTDOWN,
    LOW,
    OKAY,
    FULL,

}
