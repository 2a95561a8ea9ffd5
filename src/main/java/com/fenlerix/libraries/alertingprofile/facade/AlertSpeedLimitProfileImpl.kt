/*
 * Wraps a ProfileSpeedLimitModel as an AlertSpeedLimitProfile.
 */
package com.fenlerix.libraries.alertingprofile.facade

import com.fenlerix.libraries.alertingprofile.AlertSpeedLimitProfile
import com.fenlerix.libraries.alertingprofile.model.ProfileSpeedLimitModel

/**
 * Implementation of [AlertSpeedLimitProfile]
 */

data class AlertSpeedLimitProfileImpl(val model: ProfileSpeedLimitModel) : AlertSpeedLimitProfile {

    /**
     * Reads the model's flag on every call instead of caching it.
     */
    override fun shouldUseAlertSpeedLimit(): Boolean = model._use_alert_speed_limit

}
