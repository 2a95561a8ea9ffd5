/*
 * Adapts a library ElveRiaDisplayProfile to ForecastDisplayProfile for one alert event type and
 * user restitution id. Icon display type and icon position are translated through
 * ProfileWrapperHelper lookup maps. The geometry color becomes an Android ARGB int. These values
 * are computed once when the wrapper is built. getPriority reports the alert event type id.
 */
package com.fenlerix.android.service.alertingprofile.forecast

import android.graphics.Color
import com.fenlerix.android.service.alertingprofile.ProfileWrapperHelper
import com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition
import com.fenlerix.coyote.services.alertingprofile.forecast.ForecastDisplayProfile
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType
import com.fenlerix.libraries.alertingprofile.ElveRiaDisplayProfile

internal class ElveRiaDisplayProfileWrapper(private val elveRiaDisplayProfile: ElveRiaDisplayProfile,
                                                 private val userRestitutionId: Int,
                                                 private val alertEventTypeId: Int) : ForecastDisplayProfile {
    /**
     * Priority is the alert event type id itself, so ordering by priority orders by event type id.
     */
    override fun getPriority(): Int = alertEventTypeId

    override fun getUserRestitutionId(): Int = userRestitutionId

    private val iconUrl: String = elveRiaDisplayProfile.iconUrl

    /**
     * getValue throws NoSuchElementException for a type missing from the map, so an unmapped type
     * makes construction fail rather than reach the repository's fallback.
     */
    private val iconDisplayType: IconDisplayType = ProfileWrapperHelper.forecastIconDisplayTypes.getValue(elveRiaDisplayProfile.iconDisplayType)

    /**
     * Delegates on every call instead of caching, unlike the other values.
     */
    override fun shouldDisplayGeometry(): Boolean = elveRiaDisplayProfile.shouldDisplayGeometry()

    /**
     * Color.argb packs the four components into one int; for example alpha 255, red 255, green 0,
     * blue 0 gives 0xFFFF0000.
     */
    private val geometryColor: Int = elveRiaDisplayProfile.geometryColor.let {
        Color.argb(it.alpha, it.red, it.green, it.blue)
    }

    /**
     * Same getValue rule: an unmapped position throws during construction.
     */
    private val iconPosition: IconPosition = ProfileWrapperHelper.iconPositions.getValue(elveRiaDisplayProfile.iconPosition)

    override fun getIconUrl(): String = iconUrl

    override fun getIconDisplayType(): IconDisplayType = iconDisplayType

    override fun getGeometryColor(): Int = geometryColor

    override fun getIconPosition(): IconPosition = iconPosition

    override fun toString(): String {
        return "ElveRiaDisplayProfileWrapper(alertEventTypeId=$alertEventTypeId, userRestitutionId=$userRestitutionId, iconUrl=$iconUrl, iconDisplayType=$iconDisplayType, shouldDisplayGeometry=${shouldDisplayGeometry()}, geometryColor=$geometryColor, iconPosition=$iconPosition)"
    }
}
