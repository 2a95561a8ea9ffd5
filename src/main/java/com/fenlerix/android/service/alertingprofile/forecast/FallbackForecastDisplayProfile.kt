package com.fenlerix.android.service.alertingprofile.forecast

import com.fenlerix.coyote.services.alertingprofile.ColorResolver
import com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition
import com.fenlerix.coyote.services.alertingprofile.forecast.ForecastDisplayProfile
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType

/**
 * Returned when no forecast display profile exists: no icon type and no geometry drawn.
 */
class FallbackForecastDisplayProfile(colorResolver: ColorResolver,
                                             private val alertEventTypeId: Int,
                                             override val userRestitutionId: Int) : ForecastDisplayProfile {
    override val priority: Int
        get() = alertEventTypeId

    override val iconUrl: String = ""
    override val iconDisplayType = IconDisplayType.NONE
    override fun shouldDisplayGeometry(): Boolean = false
    /**
     * Resolved once at construction, and kept even though shouldDisplayGeometry is false.
     */
    override val geometryColor: Int = colorResolver.resolveColor("#ff8b3f")
    override val iconPosition: IconPosition = IconPosition.RIGHT
}
