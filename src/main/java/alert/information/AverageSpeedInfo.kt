/*
 * Presents an alert's average speed as a display item that is always visible, never highlighted
 * and has no icon. The number is fixed at construction as whole kilometres per hour.
 */
package alert.information

import app.measure.Speed2
import app.resources4.StringResources
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay

class AverageSpeedInfo constructor(averageSpeed: Speed2) : InformationToDisplay {
    private val value: String = averageSpeed.truncatedKilometersPerHour.toString()

    override fun isHighlighted(): Boolean {
        return false
    }

    override fun getValue(): String {
        return value
    }

    /**
     * The unit appears only when colour is requested; otherwise the empty string makes the caller
     * show the number alone.
     */
    override fun getUnit(withColor: Boolean): String {
        return if (withColor) {
            "km/h"
        } else {
            ""
        }
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun getTitleRes(): Int {
        return StringResources.alertview_poi_title_average_speed_zone_radar
    }

    override fun getIconType(): InformationToDisplay.IconType? {
        return InformationToDisplay.IconType.NONE
    }
}
