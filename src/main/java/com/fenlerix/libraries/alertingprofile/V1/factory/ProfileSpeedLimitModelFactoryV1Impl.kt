/*
 * Copies the display model's _should_display_speed_limit flag into _use_alert_speed_limit, with no
 * A/B testing lookup.
 */
package com.fenlerix.libraries.alertingprofile.V1.factory

import com.fenlerix.libraries.alertingprofile.V1.model.ProfileDisplayModelV1
import com.fenlerix.libraries.alertingprofile.model.ProfileSpeedLimitModel

class ProfileSpeedLimitModelFactoryV1Impl : ProfileSpeedLimitModelFactoryV1 {

    override fun create(model: ProfileDisplayModelV1): ProfileSpeedLimitModel {
        return ProfileSpeedLimitModelImpl(model._should_display_speed_limit)
    }

    /**
     * Holds only that one flag.
     */
    class ProfileSpeedLimitModelImpl(override val _use_alert_speed_limit: Boolean): ProfileSpeedLimitModel
}
