package com.fenlerix.coyote.services.alertingprofile.authorization.profile

/**
 * Grouping of settings
 */

enum class SettingsGroup {
    // Traffic switch
    TRAFFIC,

    // Legal warnings
    VIGILANCE,

    // Danger zones
    DANGER_ZONE,
    FIXED_CAMERA,
    DANGER_ZONE_AVERAGE_SPEED,
    TUTOR,
    ZTL,
    RISK_ZONE,
    MOBILE_CAMERA,

    // Frequent risk zone
    GENERIC_FREQUENT_RISK_ZONE, //Family synthesis
    /**
     * These finer levels belong to the frequent risk zone family, which GENERIC_FREQUENT_RISK_ZONE
     * sums up. BLACK_SPOT sits in the same block.
     */
    VERY_FREQUENT_RISK_ZONE,
    FREQUENT_RISK_ZONE,
    LESS_FREQUENT_RISK_ZONE,
    BLACK_SPOT,

    //Moving zones
    MOVING_RISK_ZONE,
    MOVING_MOBILE_CAMERA
}
