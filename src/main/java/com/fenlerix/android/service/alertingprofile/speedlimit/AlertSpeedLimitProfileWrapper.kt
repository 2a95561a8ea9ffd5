/*
 * Adapts a library AlertSpeedLimitProfile to the SpeedLimitProfile interface by forwarding its
 * speed limit flag.
 */
package com.fenlerix.android.service.alertingprofile.speedlimit

import com.fenlerix.coyote.services.alertingprofile.speedlimit.SpeedLimitProfile
import com.fenlerix.libraries.alertingprofile.AlertSpeedLimitProfile

/**
 * Exposes the speed limit setting of an alerting profile as a [SpeedLimitProfile].
 */
class AlertSpeedLimitProfileWrapper internal constructor(private val alertSpeedLimitProfile: AlertSpeedLimitProfile, userRestitutionId: Int, alertEventTypeId: Int) : SpeedLimitProfile {
    /**
     * The flag is read from the wrapped profile on every call, so a later change in that profile
     * shows up here.
     */
    override fun isSpeedLimitEnabled(): Boolean = alertSpeedLimitProfile.shouldUseAlertSpeedLimit()

    /**
     * Builds a multi-line text from isSpeedLimitEnabled, for example "SpeedLimitProfile", a
     * newline, "(", a newline, a tab and "useAlertSpeedLimit:true", then a newline and ")".
     */
    override fun toString(): String =
            "SpeedLimitProfile" +
                    "\n(" +
                    "\n\tuseAlertSpeedLimit:${isSpeedLimitEnabled()}" +
                    "\n)"

}
