package com.fenlerix.android.app.confirmation

import alerting.profile3.AlertingProfileProvider
import com.fenlerix.coyote.model.speed.SpeedLimit
import com.fenlerix.coyote.services.alertingprofile.display.profile.InterruptConfirmationBehaviour
import com.fenlerix.libraries.alerting.model.ConfirmableAlertEvent
import app.measure.Speed2
import app.positioning.listener.NoOpPositionProviderListener
import app.positioning.listener.PositionProvider
import com.fenlerix.coyote.services.speedlimit.SpeedLimitService

/**
 * Class handling auto confirmation & Interrupt.
 */
class AutoInterruptAlertConfirmation(locationService: PositionProvider, private val alertConfirmationProfileRepository: AlertingProfileProvider, val speedLimitService: SpeedLimitService) : NoOpPositionProviderListener(), AutoInterruptConfirmation {

    override var listener : AutoInterruptConfirmation.ConfirmationCallback? = null
    private var currentPosition : Speed2? = null
    private var limitPosition : Speed2? = null
    private var alertConfirmed = false
    private var isAlertLimit = false

    init {
        // register onstatuschanged to listen on speed change.
        locationService.addListener(this)
        speedLimitService.observeSpeedLimits().subscribe { onSpeedLimitChanged(it) }
    }

    override fun shouldInterrupt(confirmableAlertEvent: ConfirmableAlertEvent): Boolean {
        // interrupt interruptBehaviour
        return when (alertConfirmationProfileRepository.getProfile(confirmableAlertEvent.type).interruptBehavior) {
            InterruptConfirmationBehaviour.INTERRUPT_DURING_OVERSPEED -> {
                // Interrupts only under an ALERT limit while faster than it; with no limit the
                // comparison is against Speed2.MAX, and an unknown speed gives false.
                isAlertLimit && (currentPosition?.isFasterThan(limitPosition ?: Speed2.MAX) ?: false)
            }
            else -> false
        }
    }

    fun onSpeedLimitChanged(limit: SpeedLimit?) {
        isAlertLimit = limit?.type == SpeedLimit.Type.ALERT
        limitPosition = limit?.value
        // The flag is cleared when the limit is null, not an alert limit, or not above the current
        // speed (a null speed counts as zero), so the callback can fire again.
        if (limitPosition?.isFasterThan(currentPosition ?: Speed2.ZERO) != true || !isAlertLimit) {
            alertConfirmed = false
        }
    }

    override fun onStatusChanged(speed: Speed2?) {
        currentPosition = speed
        // Without a limit only the speed is recorded and the flag is left as it is.
        if (limitPosition == null) return
        // going back under the speed limit resets the auto confirmation
        if (speed?.isFasterThan(limitPosition ?: Speed2.MAX) != true) {
            alertConfirmed = false
            return
        }

        // avoid sending the auto confirmation multiple times
        if (alertConfirmed || !isAlertLimit) return
        // Set before the callback so it fires once per overspeed period; the listener must be a
        // CongestionHandler or null, or the cast throws.
        alertConfirmed = true

        (listener as CongestionHandler?)?.onSpeedLimitExceeded()
    }
}
