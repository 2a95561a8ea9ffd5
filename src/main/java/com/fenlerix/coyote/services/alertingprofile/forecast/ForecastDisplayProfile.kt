package com.fenlerix.coyote.services.alertingprofile.forecast

import com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType

/**
 * Forecast display settings for one alert, keyed by type and family through
 * ElveRiaDisplayProfileRepository.
 */
interface ForecastDisplayProfile {
    fun shouldDisplayGeometry() : Boolean
    fun getIconPosition() : IconPosition
    fun getGeometryColor() : Int
    fun getIconUrl() : String
    fun getUserRestitutionId() : Int
    /**
     * Priority is a plain Int; this interface sets no range or ordering for it.
     */
    fun getPriority() : Int
    fun getIconDisplayType(): IconDisplayType
}
