/*
 * Fixed forecast display profile returned when no configured one exists. It has no icon, hidden
 * geometry, and its icon positioned right. Its priority is the alert event type id, like the
 * configured wrapper. The geometry color is resolved once per instance through the given
 * ColorResolver from a fixed hex string.
 */
package com.fenlerix.android.service.alertingprofile.forecast

import com.fenlerix.coyote.services.alertingprofile.ColorResolver
import com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition
import com.fenlerix.coyote.services.alertingprofile.forecast.ForecastDisplayProfile
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType

class FallbackForecastDisplayProfile(colorResolver: ColorResolver,
                                             private val alertEventTypeId: Int,
                                             private val userRestitutionId: Int) : ForecastDisplayProfile {
    override fun getUserRestitutionId(): Int = userRestitutionId

    override fun getPriority(): Int = alertEventTypeId

    override fun getIconUrl(): String = ""
    override fun getIconDisplayType(): IconDisplayType = IconDisplayType.NONE
    override fun shouldDisplayGeometry(): Boolean = false
    /**
     * Resolved during construction, so the ColorResolver is consulted once per fallback instance.
     */
    private val geometryColor: Int = colorResolver.resolveColor("#ff8b3f")

    override fun getGeometryColor(): Int = geometryColor
    override fun getIconPosition(): IconPosition = IconPosition.RIGHT
}
