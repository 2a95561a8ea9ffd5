/*
 * Implements ProfileSpeedLimitModel as a kotlinx-serializable data class carrying one Boolean
 * flag, _use_alert_speed_limit.
 */
package com.fenlerix.libraries.alertingprofile.model.serializable

import com.fenlerix.libraries.alertingprofile.model.ProfileSpeedLimitModel
import kotlinx.serialization.Serializable

@Serializable
data class ProfileSpeedLimitModelSerializable(
        override val _use_alert_speed_limit: Boolean
        ) : ProfileSpeedLimitModel{

}
