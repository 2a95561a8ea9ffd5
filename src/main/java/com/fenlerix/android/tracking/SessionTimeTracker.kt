/*
 * Adds up total foreground and background time in user settings and reports each total, in
 * minutes, to TrackingManager. lastTime marks the start of the current phase. Each switch from the
 * background source closes the phase that just ended: it adds now minus lastTime to that phase's
 * stored total and moves lastTime to now. A task scheduled one minute after construction closes
 * the current phase in the same way.
 */
package com.fenlerix.android.tracking

import com.fenlerix.android.settings.repository.UserSettingsRepository
import app.observable.BooleanSource
import app.concurrent.scheduling.TaskScheduler
import app.measure.Duration2
import sensor.SensorConfig
import com.fenlerix.controller.Controller

class SessionTimeTracker(private val userSettingsRepository: UserSettingsRepository, backgroundNotifierService: BooleanSource, private val timeService: SensorConfig,
                         taskService: TaskScheduler
) : Controller, BooleanSource.Listener {

    private var lastTime = timeService.time
    /**
     * Until a callback arrives, the delayed task counts the elapsed time as foreground.
     */
    private var inBackground = false

    init {
        backgroundNotifierService.addListener(this)
    }

    init {
        taskService.scheduleDelayed({
            if (inBackground) {
                recordBackgroundSession()
            } else {
                recordForegroundSession()
            }
        }, Duration2.ofMinutes(1))
    }

    private val userSettings
        get() = userSettingsRepository.settings

    private fun recordBackgroundSession() {
        // The stored total falls back to 0 when unset; for example, 120000 ms stored plus 30000 ms
        // elapsed is stored back as 150000 ms.
        val previousDuration = Duration2.ofMillis(userSettings.backgroundDuration.coerce(0L).toLong())
        val now = timeService.time
        val duration = previousDuration.plus(now.durationSince(lastTime))
        lastTime = now
        TrackingManager.getInstance().setApplicationInfo(TrackingApplicationInfoEnum.SESSION_BACKGROUND, duration.minutes.toLong())

        userSettings.backgroundDuration.set(duration.millis)
    }

    private fun recordForegroundSession() {
        val previousDuration = Duration2.ofMillis(userSettings.foregroundDuration.coerce(0L).toLong())
        val now = timeService.time
        val duration = previousDuration.plus(now.durationSince(lastTime))
        lastTime = now
        TrackingManager.getInstance().setApplicationInfo(TrackingApplicationInfoEnum.SESSION_FOREGROUND, duration.minutes.toLong())

        userSettings.foregroundDuration.set(duration.millis)
    }

    // going to background closes the foreground session
    override fun onFalse() {
        inBackground = true
        recordForegroundSession()
    }

    // coming back to foreground closes the background session
    override fun onTrue() {
        inBackground = false
        recordBackgroundSession()
    }
}
