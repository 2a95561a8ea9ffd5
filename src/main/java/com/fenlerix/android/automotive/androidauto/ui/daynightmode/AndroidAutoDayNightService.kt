/*
 * Reports night mode by reading the car context's dark mode flag on every access.
 */
package com.fenlerix.android.automotive.androidauto.ui.daynightmode

import androidx.car.app.CarContext

class AndroidAutoDayNightService(private val carContext: CarContext) : DayNightService {

    override val isNightMode
        get() = carContext.isDarkMode
}
