/*
 * Chooses BRIGHT, DARK or UNDEFINED from the sunrise and sunset at the latest valid position, and
 * tells registered listeners whenever the mode changes. Position updates from the positioning
 * service arrive in onPositionChanged. The first computation happens only on the sixth valid fix.
 * After that, updateMode reschedules itself on a Handler, and new fixes only replace the stored
 * position. Both times are reduced to a time of day, so the rule compares clock times and not full
 * dates.
 */
package com.fenlerix.android.icoyote.services.dayNight

import android.os.Handler
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector
import com.fenlerix.coyote.services.dayNight.SunsetDayNightModeSelector
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.TimeZone

class DefaultSunsetDayNightModeSelector(positioningService: PositioningService, private val sunsetComputer: AstronomicalSunsetComputer) : SunsetDayNightModeSelector {

    private var sunsetComputed = false
    /**
     * The valid fixes count it down from 5 to -1, so the first mode computation runs on the sixth
     * valid fix.
     */
    private var fixCountdown = 5
    private var position: DynamicMapPosition = InvalidDynamicMapPosition.INSTANCE

    private var sunrise: Date? = null
    private var dayNightMode = DayNightModeSelector.DayNightMode.UNDEFINED
    private val listeners = mutableListOf<DayNightModeSelector.DayNightModeChangedListener>()
    /**
     * This Handler uses the Looper of the thread that builds the selector, so each recheck runs on
     * that thread.
     */
    private val handler = Handler()
    /**
     * Keeping a single Runnable instance lets removeCallbacks cancel the pending recheck before
     * updateMode posts a new one.
     */
    private val recheckRunnable = Runnable { updateMode() }

    init {
        positioningService.addListener { onPositionChanged(it) }
    }

    fun onPositionChanged(newPosition: DynamicMapPosition) {
        // Invalid positions are neither stored nor counted toward the countdown.
        if (!newPosition.isValid) {
            return
        }
        position = newPosition
        if (!sunsetComputed) {
            fixCountdown--
            if (fixCountdown < 0) {
                sunsetComputed = true
            } else {
                return
            }
            // This is reached once only; after it, recheckRunnable keeps the mode up to date.
            updateMode()
        }
    }

    private fun updateMode() {
        val sunset = toMillisOfDay(sunsetComputer.getSunsetAt(position.latitude, position.longitude, TimeZone.getDefault()))
        sunrise = sunsetComputer.getSunriseAt(position.latitude, position.longitude, TimeZone.getDefault())
        var next: Long
        // A null sunrise becomes -1, which sends the code into the UNDEFINED branch.
        val sunriseMillis = sunrise?.let { toMillisOfDay(it) } ?: -1L
        if (sunset < 0L || sunriseMillis < 0L) {
            // No usable sunrise or sunset: check again in a few seconds
            next = 5000L
            setDayNightMode(DayNightModeSelector.DayNightMode.UNDEFINED)
        } else {
            val now = toMillisOfDay(Date())
            // Example: sunset 20:00 (72,000,000 ms) and sunrise 06:00 (21,600,000 ms) take the
            // second branch, so it is dark from 20:00 until 06:00. The first branch covers a
            // sunset time of day earlier than sunrise.
            if (sunset < sunriseMillis && now >= sunset && now < sunriseMillis ||
                    sunset > sunriseMillis && (now >= sunset || now < sunriseMillis)) {
                next = sunriseMillis - now
                setDayNightMode(DayNightModeSelector.DayNightMode.DARK)
            } else {
                next = sunset - now
                setDayNightMode(DayNightModeSelector.DayNightMode.BRIGHT)
            }
        }
        // A negative delay means the target time has already passed today. For example, DARK at
        // 23:00 with sunrise at 06:00 gives 21,600,000 - 82,800,000 = -61,200,000, and adding a
        // day gives 25,200,000 ms, which is seven hours.
        if (next < 0L) {
            next += (24 * 3600 * 1000).toLong()
        }
        // The delay is capped at one hour, so the mode is recomputed at least hourly using the
        // newest stored position.
        if (next > 1000L * 3600L) {
            next = 1000L * 3600L
        }
        // Removing the pending callback first keeps at most one recheck queued.
        handler.removeCallbacks(recheckRunnable)
        handler.postDelayed(recheckRunnable, next)
    }

    /**
     * Seconds and milliseconds are dropped, and the hour comes from the default time zone, so the
     * result lies between 0 and 86,340,000.
     */
    private fun toMillisOfDay(date: Date): Long {
        val calendar = GregorianCalendar()
        calendar.time = date
        val hoursMillis = 1000L * 3600L * calendar.get(Calendar.HOUR_OF_DAY)
        val minutesMillis = 1000L * 60L * calendar.get(Calendar.MINUTE)
        return hoursMillis + minutesMillis
    }

    private fun setDayNightMode(mode: DayNightModeSelector.DayNightMode) {
        // Setting the current mode again notifies no one.
        if (mode != dayNightMode) {
            dayNightMode = mode
            for (listener in listeners) {
                listener.onDayNightModeChanged(dayNightMode)
            }
        }
    }

    override fun getDayNightMode(): DayNightModeSelector.DayNightMode {
        return dayNightMode
    }

    override fun addListener(listener: DayNightModeSelector.DayNightModeSelectorListener) {
        // The listener is wrapped in an adapter, so it gets onModeChanged with no mode argument.
        listeners.add(DayNightModeSelector.DayNightModeChangedListener { listener.onModeChanged() })
    }

    override fun addListener(listener: DayNightModeSelector.DayNightModeChangedListener, notifyImmediately: Boolean) {
        listeners.add(listener)
        // The mode sent here may still be UNDEFINED if no computation has run yet.
        if (notifyImmediately) {
            listener.onDayNightModeChanged(dayNightMode)
        }
    }
}
