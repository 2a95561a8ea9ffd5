/*
 * Supplies a SpeedLimitProfile that always reports the speed limit as disabled.
 */
package com.fenlerix.android.service.alertingprofile.speedlimit

import com.fenlerix.coyote.services.alertingprofile.speedlimit.SpeedLimitProfile

class FallbackSpeedLimitProfile internal constructor(alertingType: Int, userRestitutionId: Int) : SpeedLimitProfile {
    override fun isSpeedLimitEnabled(): Boolean = false

}
