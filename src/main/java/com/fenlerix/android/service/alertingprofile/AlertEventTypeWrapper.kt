/*
 * Adapts a numeric alert id and an optional UserRestitution into an AlertEventProfile, building
 * the alert type inline from the id.
 */
package com.fenlerix.android.service.alertingprofile

import com.fenlerix.android.model.ConfirmationProfileWrapper
import com.fenlerix.coyote.model.alerting.AlertType
import com.fenlerix.coyote.services.alertingprofile.AlertEventProfile
import com.fenlerix.coyote.services.confirmation.ConfirmationProfile
import com.fenlerix.libraries.alertingprofile.UserRestitution

class AlertEventTypeWrapper(
        private val alertId: Int,
        userRestitution: UserRestitution?,
        fallbackProfileFactory: FallbackProfileFactory
) : AlertEventProfile {

    override val alertType: AlertType = object : AlertType {
        override fun getId() = alertId
    }

    /**
     * Uses the restitution's confirmation profile when both the restitution and its profile are
     * non-null; otherwise it takes a profile from the fallback factory, created once at
     * construction.
     */
    override val confirmationProfile: ConfirmationProfile = userRestitution
            ?.alertConfirmationProfile
            ?.let { ConfirmationProfileWrapper(it) }
            ?: fallbackProfileFactory.create()

    override fun toString(): String {
        return "AlertEventTypeWrapper\n(\n\tid:${alertType.getId()}\n)"
    }
}
