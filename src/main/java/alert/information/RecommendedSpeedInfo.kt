/*
 * Presents a recommended speed in km/h with no icon that is never highlighted. Whether it is shown
 * depends on the current speed limit, and both the visibility and the text are fixed at
 * construction.
 */
package alert.information

import app.measure.Speed2
import app.resources4.StringResources
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay.IconType

class RecommendedSpeedInfo constructor(
        recommendedSpeed: Speed2,
        speedLimit : Speed2
) : InformationToDisplay {
    private val visible : Boolean
    private val value : String
    private val unit : String = "km/h"
    private val titleRes : Int = StringResources.alertview_poi_title_recommended_zone_radar

    init {
        // Shown only when the speed is nonzero and slower than the limit. For example, 70 under a
        // limit of 90 is visible, while 0, or 100 under a limit of 90, is hidden.
        visible = recommendedSpeed.truncatedKilometersPerHour > 0 &&
                recommendedSpeed.isSlowerThan(speedLimit)
        // The text is built even when the item is hidden, so getValue always returns a number.
        value = recommendedSpeed.truncatedKilometersPerHour.toString()
    }

    override fun isHighlighted(): Boolean {
        return false
    }

    override fun getValue(): String? {
        return value
    }

    override fun getUnit(withColor: Boolean): String? {
        return if(withColor) {
            unit
        } else {
            ""
        }
    }

    override fun isVisible(): Boolean {
        return visible
    }

    override fun getTitleRes(): Int {
        return titleRes
    }

    override fun getIconType(): IconType? {
        return IconType.NONE
    }
}
