/*
 * Colours a traffic-level label from the theme, with one colour per traffic level.
 */
package com.fenlerix.android.mobile.view.quickbar

import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.fenlerix.android.R
import com.fenlerix.android.mobile.app.theme.MobileThemeViewModel
import com.fenlerix.coyote.utils.TrafficLevelComputer

@BindingAdapter("trafficLevelTextColor", "android:theme")
fun bindTrafficLevelTextColor(textView: TextView, trafficLevel: TrafficLevelComputer.TrafficLevel?, themeViewModel: MobileThemeViewModel) {
    // Heavy, medium and light each map to their own theme colour. A null level or any other value
    // falls back to the neutral colour, so the text colour is always set.
    textView.setTextColor(when(trafficLevel) {
        TrafficLevelComputer.TrafficLevel.HEAVY -> themeViewModel.getColor(R.color.TrafficHeavyTextColor)
        TrafficLevelComputer.TrafficLevel.MEDIUM -> themeViewModel.getColor(R.color.TrafficMediumTextColor)
        TrafficLevelComputer.TrafficLevel.LIGHT -> themeViewModel.getColor(R.color.TrafficLightTextColor)
        else -> themeViewModel.getColor(R.color.TrafficNeutralTextColor)
    })
}
