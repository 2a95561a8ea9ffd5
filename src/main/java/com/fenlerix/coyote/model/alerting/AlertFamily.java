package com.fenlerix.coyote.model.alerting;

/**
 * Alert Family
 */

public enum AlertFamily {
    /**
     * Declaration order sets ordinal(), so reordering changes ordinal values and compareTo.
     */
    DISTANCE_ONLY,
    DISTANCE_WITH_CONFIRMATIONS,
    /**
     * Traffic jam alerts
     */
    TRAFFIC_JAM,
    /**
     * Average speed alerts
     */
    AVERAGE_SPEED,
    /**
     * Moving alerts
     */
    MOVING_ALERT
}
