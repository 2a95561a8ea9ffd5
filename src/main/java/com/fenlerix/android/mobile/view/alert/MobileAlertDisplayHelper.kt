/*
 * Picks the themed drawable for an alert's icon type by asking the theme view model for the
 * matching resource.
 */
package com.fenlerix.android.mobile.view.alert

import android.graphics.drawable.Drawable

import com.fenlerix.android.R
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.coyote.services.alertingprofile.display.profile.InformationToDisplay

fun alertIconDrawable(themeViewModel: MobileThemeViewModel, type: InformationToDisplay.IconType?) : Drawable? {
    // A null type, or any type besides clock, confirmation and timer, returns null, which leaves
    // the alert without an icon.
    return when(type) {
        InformationToDisplay.IconType.CLOCK -> themeViewModel.getDrawable(R.drawable.alert_icon_clock)
        InformationToDisplay.IconType.CONFIRMATION -> themeViewModel.getDrawable(R.drawable.alert_icon_confirmation)
        InformationToDisplay.IconType.TIMER -> themeViewModel.getDrawable(R.drawable.alert_icon_timer)
        else -> null
    }
}
