package com.fenlerix.android.icoyote.services.dayNight

import android.annotation.SuppressLint
import com.fenlerix.coyote.positioning.model.InvalidRoadElement
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightMode
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightModeChangedListener
import com.fenlerix.coyote.services.dayNight.TunnelDayNightModeSelector

/**
 * Implementation of day/night mode for when car is in a tunnel.
 */
@SuppressLint("CheckResult")
class DefaultTunnelDayNightModeSelector : TunnelDayNightModeSelector {

    // No current road element is available here, so both calls end in a NullPointerException
    override fun getDayNightMode(): DayNightMode {
        // InvalidRoadElement is an object reference and never null, so this branch is always
        // taken.
        if (null != InvalidRoadElement) {
            throw NullPointerException()
        }
        return DayNightMode.UNDEFINED
    }

    override fun addListener(listener: DayNightModeChangedListener, notifyImmediately: Boolean) {
        // Throws for every argument; the listener is never stored.
        throw NullPointerException()
    }
}
