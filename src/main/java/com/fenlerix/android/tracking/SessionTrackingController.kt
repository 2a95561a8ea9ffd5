/*
 * Adds up foreground and background time across runs and reports each total to the tracker in
 * whole seconds. Each transition from the background notifier adds the time since lastTime to the
 * phase that just ended: going to background closes a foreground span, and returning closes a
 * background span. Each total is read from user settings, increased, reported and written back, so
 * totals persist between runs. A single update one minute after construction credits the phase
 * still in progress.
 */
package com.fenlerix.android.tracking

import com.fenlerix.android.service.background.BackgroundNotifierService
import com.fenlerix.android.settings.repository.UserSettingsRepository
import com.fenlerix.controller.Controller
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService
import com.fenlerix.coyoteInfrastructure.services.time.TimeService
import com.fenlerix.utils.commons.Duration

/**
 * This controller is able to track time spent in background or in foreground.
 */
class SessionTrackingController(
    private val userSettingsRepository: UserSettingsRepository,
    backgroundNotifierService: BackgroundNotifierService,
    private val timeService: TimeService,
    taskService: DelayedTaskService,
    private val tracker: ICoyoteTracker
) : Controller, BackgroundNotifierService.BackgroundNotifierServiceListener
{

    // Start of the span not yet credited; every accumulateElapsed call moves it to now, so each
    // elapsed interval is counted only once.
    private var lastTime = timeService.getTime()
    // The app is treated as being in the foreground until onBackground is first called.
    private var inBackground = false

    init {
        backgroundNotifierService.addListener(this)
        // Schedule a duration update in one minute
        taskService.schedule(Runnable { updateCurrentDuration() }, Duration.ofMinutes(1L))
    }

    override fun onBackground() {
        inBackground = true
        updateForegroundDuration()
    }

    override fun onForeground() {
        inBackground = false
        updateBackgroundDuration()
    }

    private fun updateCurrentDuration() {
        if (inBackground) {
            updateBackgroundDuration()
        }
        else {
            updateForegroundDuration()
        }
    }

    private fun updateBackgroundDuration() {
        // The previous total starts from the stored value, with 0 passed to coerce as the
        // fallback; e.g. 90000 ms stored plus 30 s elapsed stores 120000 ms and reports 120.
        val previousDuration = Duration.ofMillis(userSettingsRepository.settings.backgroundDuration.coerce(0L))
        val accumulated = accumulateElapsed(previousDuration)
        tracker.setApplicationInfo(TrackingApplicationInfoEnum.SESSION_BACKGROUND, accumulated.totalSecondsFloor)
        userSettingsRepository.settings.backgroundDuration.set(accumulated.millis)
    }

    private fun updateForegroundDuration() {
        val previousDuration = Duration.ofMillis(userSettingsRepository.settings.foregroundDuration.coerce(0L))
        val accumulated = accumulateElapsed(previousDuration)
        tracker.setApplicationInfo(TrackingApplicationInfoEnum.SESSION_FOREGROUND, accumulated.totalSecondsFloor)
        userSettingsRepository.settings.foregroundDuration.set(accumulated.millis)
    }

    private fun accumulateElapsed(previousDuration: Duration): Duration {
        val currentTime = timeService.getTime()
        val newDuration = currentTime.durationSince(lastTime)
        lastTime = currentTime
        return previousDuration.plus(newDuration)
    }

}
