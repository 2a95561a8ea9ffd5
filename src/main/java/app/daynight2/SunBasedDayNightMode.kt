/*
 * Chooses BRIGHT or DARK from today's sunrise and sunset at the latest valid position and tells
 * listeners when the mode changes. PositionService supplies positions. The first computation runs
 * on the sixth valid position, and after that scheduleNextUpdate reposts itself on a Handler until
 * the next transition, at most an hour ahead. Handler() binds to the looper of the constructing
 * thread, so the handler runs there.
 */
package app.daynight2

import android.os.Handler
import app.daynight.DayNightSelector
import app.position.speed.PositionService
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightMode
import com.fenlerix.coyote.services.dayNight.DayNightModeSelector.DayNightModeSelectorListener
import com.kosherjava.zmanim.AstronomicalCalendar
import com.kosherjava.zmanim.util.GeoLocation
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Objects
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
class SunBasedDayNightMode(
    positionService: PositionService,
    private val coroutineScope: CoroutineScope
) : DayNightSelector {
    /**
     * Decremented once per valid position. The computation starts when it drops below 0, which
     * happens on the sixth valid position.
     */
    private var refreshCountdown: Int = 5
    private var mode: DayNightMode = DayNightMode.UNDEFINED
    private val listeners: MutableList<DayNightModeSelectorListener> = mutableListOf()
    /**
     * Set to true once so that position updates trigger only the first computation. Later runs
     * come from the handler.
     */
    private var computed: Boolean = false
    private var currentPosition: DynamicMapPosition = InvalidDynamicMapPosition.INSTANCE
    private var sunrise: Date? = null
    private val handler: Handler = Handler()
    /**
     * Reusing one Runnable lets removeCallbacks cancel the run that is already pending.
     */
    private val refreshTask: Runnable = Runnable { scheduleNextUpdate() }

    init {
        positionService.addRawObserver { position -> onPositionChanged(position) }
    }

    // Sets the mode from today's sunrise and sunset and schedules the next check, at most an hour ahead.
    private fun scheduleNextUpdate()
    {
        var sunriseMillis: Long;
        val calendar = AstronomicalCalendar(
            GeoLocation(
                "",
                currentPosition.getLatitude(),
                currentPosition.getLongitude(),
                TimeZone.getDefault()
            )
        )
        Objects.requireNonNull(coroutineScope)
        sunrise = calendar.getSunrise()

        val calendar2 = AstronomicalCalendar(
            GeoLocation(
                "",
                currentPosition.getLatitude(),
                currentPosition.getLongitude(),
                TimeZone.getDefault()
            )
        )
        Objects.requireNonNull(coroutineScope)
        // -1 stands for a missing sunset, and the same is done for sunrise below.
        val sunsetMillis: Long = calendar2.getSunset()?.let { toMillisOfDay(it) } ?: -1
        if (sunrise == null) {
            sunriseMillis = -1;
        } else {
            sunriseMillis = toMillisOfDay(sunrise!!)
        }
        // If either time is missing, this 5 second default stays and the mode becomes UNDEFINED
        // until the retry.
        var delay: Long = 5000;
        if ((sunsetMillis >= 0) && (sunriseMillis >= 0)) {
            val nowMillis = toMillisOfDay(Date());
            // Night is the span from sunset to sunrise. If sunset falls earlier in the clock day
            // than sunrise, that span is continuous. Otherwise it wraps past midnight. Example:
            // sunrise at 06:00 (21,600,000 ms), sunset at 20:00 (72,000,000 ms), now 22:00
            // (79,200,000 ms). The second case matches, so the mode is DARK and the delay is
            // 21,600,000 − 79,200,000 = −57,600,000 ms.
            if (((sunsetMillis < sunriseMillis) && (nowMillis >= sunsetMillis) && (nowMillis < sunriseMillis)) ||
                ((sunsetMillis > sunriseMillis) && ((nowMillis >= sunsetMillis) || ((nowMillis < sunriseMillis))))) {
                delay = sunriseMillis - nowMillis;
                updateMode(DayNightMode.DARK);
            } else {
                delay = sunsetMillis - nowMillis;
                updateMode(DayNightMode.BRIGHT);
            }
        } else {
            updateMode(DayNightMode.UNDEFINED);
        }

        if (delay < 0) {
            // The next transition is tomorrow, so a day is added. In the example, −57,600,000
            // becomes 28,800,000 ms, which is 8 hours.
            delay += 24 * 60 * 60 * 1000;
        }
        val hourInMillis: Long = 60 * 60 * 1000L;
        // The 8 hour delay from the example is capped to one hour. This way each run uses the
        // latest stored position and rechecks the date at least hourly.
        if (delay > hourInMillis) {
            delay = hourInMillis;
        }

        // Removing before posting keeps at most one refresh pending.
        handler.removeCallbacks(refreshTask);
        handler.postDelayed(refreshTask, delay)
    }

    /**
     * Returns the time since midnight in the default time zone, with seconds and milliseconds
     * dropped. For example, 06:45:30 becomes 24,300,000 ms.
     */
    private fun toMillisOfDay(date: Date) : Long {
        val calendar: Calendar = GregorianCalendar()
        calendar.setTime(date)
        return TimeUnit.HOURS.toMillis(calendar.get(Calendar.HOUR_OF_DAY).toLong()) + TimeUnit.MINUTES.toMillis(calendar.get(Calendar.MINUTE).toLong())
    }

    private fun updateMode(modeArg: DayNightMode)
    {
        // Listeners are notified only when the mode changes, and they learn the new mode by
        // calling getDayNightMode.
        if (modeArg != mode) {
            mode = modeArg
            for (listener in listeners) {
                listener.onModeChanged()
            }
        }
    }

    @Override
    override fun addListener(listener: DayNightModeSelectorListener) {
        listeners.add(listener)
    }

    override fun getDayNightMode(): DayNightMode {
        return mode
    }

    fun onPositionChanged(position: DynamicMapPosition) {
        // Invalid positions are neither stored nor counted toward refreshCountdown.
        if (!position.isValid) {
            return;
        }
        // Scheduled runs read this stored position, so later updates affect the result without
        // rescheduling.
        currentPosition = position;
        if (!computed) {
            refreshCountdown--;
            if (refreshCountdown<0) {
                computed = true;
                scheduleNextUpdate();
            }
        }
    }
}
