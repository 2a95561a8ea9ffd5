/*
 * Shows a remaining time in minutes as a timer item that is always visible and highlighted, with
 * an empty title.
 */
package alert.information

import app.measure.Duration2
import app.resources4.StringResources
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay.IconType

class RemainingTimeInfo constructor(remainingTimeInJam: Duration2) : InformationToDisplay {
    private val visible : Boolean = true
    /**
     * The rounded minutes are taken once, with no special case for negative durations.
     */
    private val value : String = remainingTimeInJam.roundedMinutes.toString()
    private val unit : String = "min"
    private val icon : IconType = IconType.TIMER
    private val titleRes : Int = StringResources.empty

    override fun isHighlighted(): Boolean {
        return visible
    }

    override fun getValue(): String? {
        return value
    }

    /**
     * The unit "min" is returned whatever the colour flag says.
     */
    override fun getUnit(withColor: Boolean): String? {
        return unit
    }

    override fun isVisible(): Boolean {
        return true
    }

    override fun getTitleRes(): Int {
        return titleRes
    }

    override fun getIconType(): IconType? {
        return icon
    }
}
