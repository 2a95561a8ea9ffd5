/*
 * A constant forecast display profile: icon URL, icon type NONE, right icon position and hidden
 * geometry never change. Only geometryColor varies, and it is read once from the CountSource's
 * count at construction.
 */
package elveria

import app.util3.CountSource
import com.fenlerix.coyote.services.alertingprofile.display.profile.IconPosition
import com.fenlerix.coyote.services.alertingprofile.forecast.profile.IconDisplayType

class ForecastDisplayProfile(
    colorResolver: CountSource,
    override val alertTypeId: Int,
    override val userRestitutionId: Int
) : forecastprofile.ForecastDisplayProfile {

    override val iconUrl: String
        get() = ""
    override val iconDisplayType: IconDisplayType
        get() = IconDisplayType.NONE
    override val iconPosition: IconPosition
        get() = IconPosition.RIGHT

    override fun shouldDisplayGeometry(): Boolean = false

    override val geometryColor: Int = colorResolver.count
}
