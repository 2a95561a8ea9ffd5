/*
 * Shows a duration in minutes as a clock item that is always visible and highlighted, with an
 * empty title. Its text is fixed once, in init.
 */
package alert.information

import app.measure.Duration2
import app.resources4.StringResources
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay.IconType

class LastConfirmationInfo constructor(lastConfirmationDate: Duration2) : InformationToDisplay {
    private val visible : Boolean = true
    private val value : String
    private val unit : String = "min"
    private val icon : IconType = IconType.CLOCK
    private val titleRes : Int = StringResources.empty

    init {
        // A zero or positive duration shows its rounded minute count. A negative duration shows
        // "--", so no negative number reaches the screen.
        value = if (lastConfirmationDate.isAtLeast(Duration2.ZERO)) lastConfirmationDate.roundedMinutes.toString() else "--"
    }

    override fun isHighlighted(): Boolean {
        return visible
    }

    override fun getValue(): String? {
        return value
    }

    /**
     * The unit "min" is returned whether or not colour is requested.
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
