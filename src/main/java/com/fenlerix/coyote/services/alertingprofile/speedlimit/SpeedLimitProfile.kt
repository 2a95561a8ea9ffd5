/*
 * Declares a single flag telling whether speed limit display is enabled.
 */
package com.fenlerix.coyote.services.alertingprofile.speedlimit

interface SpeedLimitProfile {
    fun isSpeedLimitEnabled(): Boolean
}
