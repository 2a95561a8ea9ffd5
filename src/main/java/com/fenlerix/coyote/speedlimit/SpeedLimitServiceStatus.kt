package com.fenlerix.coyote.speedlimit

/**
 * Represents the possible statuses of the SpeedLimitService.
 */
sealed class SpeedLimitServiceStatus {

    /**
     * The SpeedLimitService is started
     */
    object SpeedLimitServiceStarted : SpeedLimitServiceStatus()

    /**
     * The SpeedLimitService is stopped
     */
    object SpeedLimitServiceStopped : SpeedLimitServiceStatus()
}
