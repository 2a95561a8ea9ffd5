package com.fenlerix.libraries.alertingprofile.model

/**
 * Holds one flag: whether the alert's own speed limit is used.
 */
interface ProfileSpeedLimitModel {
    val _use_alert_speed_limit : Boolean
}
