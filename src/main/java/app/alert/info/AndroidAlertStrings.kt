/*
 * Reads each alert label from Android string resources on every access, so the text follows the
 * current configuration. The info classes see only the AlertExtraInfoResources interface and never
 * touch Resources.
 */
package app.alert.info

import android.content.res.Resources
import com.fenlerix.android.R

class AndroidAlertStrings(private val resources: Resources) : AlertExtraInfoResources {
    /**
     * Used for counts of 0 or 1. CountInfo picks it whenever the count is not above 1.
     */
    override val confirmationOneText: String
        get() = resources.getString(R.string.android_auto_mapview_popup_confirmations_string_0_or_1)

    override val confirmationManyText: String
        get() = resources.getString(R.string.android_auto_mapview_popup_confirmations_string_many)

    override val averageSpeedLabel: String
        get() = resources.getString(R.string.android_auto_alertview_average_speed)

    override val predictedSpeedLabel: String
        get() = resources.getString(R.string.android_auto_alertview_recommended_speed_secu_pred)

    override val recommendedSpeedLabel: String
        get() = resources.getString(R.string.android_auto_alertview_recommended_speed)
}
