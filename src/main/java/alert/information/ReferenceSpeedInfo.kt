/*
 * Presents a reference speed in km/h that is capped by the current speed limit. It is always
 * visible and highlighted and has no icon, and its text is fixed at construction.
 */
package alert.information

import app.measure.Speed2
import app.resources4.StringResources
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay

class ReferenceSpeedInfo constructor(
        referenceSpeed: Speed2,
        speedLimit: Speed2
) : InformationToDisplay {
    private val visible: Boolean = true
    private val value: String
    private val unit: String = "km/h"
    private val titleRes: Int = StringResources.alertview_info_reference_speed

    init {
        // A reference of 110 with a limit of 90 shows "90", and a reference of 80 shows "80". A
        // limit that truncates to 0 never caps, so 110 with a limit of 0 shows "110".
        value = (if (referenceSpeed.isFasterThan(speedLimit) && speedLimit.truncatedKilometersPerHour > 0) speedLimit else referenceSpeed)
                .truncatedKilometersPerHour.toString()
    }

    /**
     * Always true, since visible is a constant true.
     */
    override fun isHighlighted(): Boolean {
        return visible
    }

    override fun getValue(): String? {
        return value
    }

    override fun getUnit(withColor: Boolean): String? {
        return if (withColor) {
            unit
        } else {
            ""
        }
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun getTitleRes(): Int {
        return titleRes
    }

    override fun getIconType(): InformationToDisplay.IconType? {
        return InformationToDisplay.IconType.NONE
    }
}
