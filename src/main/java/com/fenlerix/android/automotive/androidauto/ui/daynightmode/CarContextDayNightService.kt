/*
 * Reports night mode straight from the car host's dark mode setting, read afresh on each call.
 */
package com.fenlerix.android.automotive.androidauto.ui.daynightmode

import androidx.car.app.CarContext

class CarContextDayNightService(private val carContext: CarContext) : DayNightState {

    override fun isNightMode(): Boolean {
        return carContext.isDarkMode
    }
}
