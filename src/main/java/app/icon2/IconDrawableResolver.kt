/*
 * Maps an alert icon type to its drawable from the map theme; CLOCK, CONFIRMATION and TIMER each
 * have a resource, and null or any other type gives null.
 */
package app.icon2

import android.graphics.drawable.Drawable
import alert.MapThemeResources
import com.fenlerix.android.R
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay

fun resolveIcon(themeViewModel: MapThemeResources, type: InformationToDisplay.IconType?): Drawable? =
    when (type) {
        InformationToDisplay.IconType.CLOCK -> themeViewModel.getDrawable(R.drawable.alert_icon_clock)
        InformationToDisplay.IconType.CONFIRMATION -> themeViewModel.getDrawable(R.drawable.alert_icon_confirmation)
        InformationToDisplay.IconType.TIMER -> themeViewModel.getDrawable(R.drawable.alert_icon_timer)
        else -> null
    }
