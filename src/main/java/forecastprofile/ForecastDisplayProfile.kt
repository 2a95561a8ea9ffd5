package forecastprofile

import com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType

/**
 * How an alert type's restitution shows in the forecast: its icon, where the icon sits, and the
 * geometry's colour when the geometry is drawn.
 */
interface ForecastDisplayProfile {
    val alertTypeId: Int
    val userRestitutionId: Int
    val iconUrl: String
    val iconDisplayType: IconDisplayType
    val iconPosition: IconPosition
    val geometryColor: Int

    fun shouldDisplayGeometry(): Boolean
}
