/*
 * Tracks the current speed and the latest speed limit to decide when an alert should be cut short
 * for overspeed. Speed arrives through onSpeedChanged and limits through the stream subscribed in
 * the constructor; both write the fields that shouldInterrupt reads on demand. The listener fires
 * only on the first over-limit speed of an episode, because the interrupted latch blocks repeats
 * until speed drops back, the limit rises above the speed, or the limit stops being an alert type.
 */
package com.fenlerix.android.icoyote.confirmation

import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.services.alertingprofile.confirmation.AlertConfirmationProfileRepository
import com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour
import com.fenlerix.coyote.services.location.LocationService
import com.fenlerix.coyote.services.location.LocationServiceListenerAdapter
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService
import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent
import com.fenlerix.utils.commons.Speed

/**
 * This class is responsible for dogging the right moment to indicate that a current alert
 * must be interrupted. In our case, it should be interrupted if it's overspeed and the user
 * just went faster than the speed limit.
 */
class AutoInterruptAlertConfirmation(
    locationService: LocationService,
    private val profileRepository: AlertConfirmationProfileRepository,
    private val speedLimitService: SpeedLimitService
) : LocationServiceListenerAdapter(), AutoInterruptAlertConfirmationDispatcher {

    // internal state
    private var interrupted = false
    /**
     * Null until the first speed update, or whenever the location service reports no speed.
     */
    private var currentSpeed: Speed? = null
    private var speedLimit: Speed? = null
    /**
     * True only while the latest limit has type ALERT. It gates both the callback and
     * shouldInterrupt.
     */
    private var alertLimitActive = false

    private var interruptionListener: AutoInterruptAlertConfirmationDispatcher.InterruptionListener? = null

    init {
        locationService.addListener(this)
        // Listeners are registered in the constructor. Until a limit arrives, speedLimit stays
        // null and onSpeedChanged never fires the callback.
        speedLimitService.observeSpeedLimits().subscribe { onSpeedLimitChanged(it) }
    }

    /**
     * Requires the event's profile to ask for interruption during overspeed, an active alert
     * limit, and a known speed faster than the limit. A null speed gives false through the == true
     * comparison.
     */
    override fun shouldInterrupt(event: ConfirmableAlertEvent) : Boolean {
        return profileRepository.getConfirmationProfile(event.type).interruptBehavior == InterruptConfirmationBehaviour.INTERRUPT_DURING_OVERSPEED
            && alertLimitActive
            && currentSpeed?.isFasterThan(
                speedLimit
                    ?: Speed.MAX
            ) == true
    }

    /**
     * With a limit of 50, speed 55 sets the latch and notifies once, 60 does nothing more, and 45
     * clears the latch so the next overspeed notifies again. While speedLimit is null, even the
     * latch is left untouched.
     */
    override fun onSpeedChanged(speed: Speed?) {
        currentSpeed = speed
        speedLimit?.let { localLimit ->
            if (speed != null && speed.isFasterThan(localLimit)) {
                if (!interrupted && alertLimitActive) {
                    interrupted = true
                    interruptionListener?.onInterrupted()
                }
            } else {
                interrupted = false
            }
        }
     }

    /**
     * A null limit clears both fields and the alert flag, which resets the latch. Raising the
     * limit from 50 to 70 while at 60 also resets it. A missing speed compares as Speed.ZERO. This
     * method never fires the listener itself; only the next speed update can.
     */
    fun onSpeedLimitChanged(newSpeedLimit: SpeedLimit?) {
        this.alertLimitActive = newSpeedLimit?.getType() == SpeedLimit.Type.ALERT
        this.speedLimit = newSpeedLimit?.getSpeed()
        if (speedLimit?.isFasterThan(currentSpeed ?: Speed.ZERO) == true || !alertLimitActive) {
            interrupted = false
        }
    }

    /**
     * Holds a single listener. Setting a new one replaces the old, and null stops callbacks while
     * the latch logic keeps running.
     */
    fun setInterruptionListener(interruptionListener: AutoInterruptAlertConfirmationDispatcher.InterruptionListener?) {
        this.interruptionListener = interruptionListener
    }
}
