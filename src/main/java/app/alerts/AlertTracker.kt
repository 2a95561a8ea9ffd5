/*
 * Times each pending declaration and reports it to the tracking service. The same listener is
 * registered for DEFAULT and BACKGROUND declarations. onDeclarationRevoked stores the start time,
 * and onDeclarationChanged measures the time elapsed since then and sends one event. Calls must
 * come in that order: a change that arrives before any revoke reads the unset lateinit start time
 * and throws UninitializedPropertyAccessException.
 */
package app.alerts

import alert.declaration.PendingDrasaTro
import analytics.TactileDeclarationEvent
import com.fenlerix.coyote.services.declaration.DrasaTroService
import com.fenlerix.controller.Controller
import declaration.AlertDeclaration
import app.measure.TimePoint
import timeservice.TimeService
import tracking.TrackingService

/**
 * Tracks alert declarations with their origin and duration.
 */
class AlertTracker(
        drasaTroService: DrasaTroService,
        private val timeService: TimeService,
        private val trackingService: TrackingService) : Controller,
        DrasaTroService.DrasaTroListener {

    /**
     * Start of the current timing. Only onDeclarationRevoked sets it, and each revoke replaces the
     * previous value.
     */
    private lateinit var beginDateTimeStamp: TimePoint

    init {
        // Both registrations pass this same object, so onDeclarationChanged uses its type argument
        // to tell the two sources apart.
        drasaTroService.addListenerForType(DrasaTroService.DrasaTroType.DEFAULT, this)
        drasaTroService.addListenerForType(DrasaTroService.DrasaTroType.BACKGROUND, this)
    }

    /**
     * Intentionally empty: timing starts on revoke, not on add.
     */
    override fun onDeclarationAdded(drasaTro: AlertDeclaration) {

    }

    override fun onDeclarationChanged(drasaTro: AlertDeclaration, type: DrasaTroService.DrasaTroType) {
        // Only PendingDrasaTro is handled here. Any other AlertDeclaration subtype throws
        // ClassCastException.
        val pendingDeclaration = drasaTro as PendingDrasaTro
        val measure = if (pendingDeclaration.isOpposite()) "opposite" else "normal"
        val endDateTime = timeService.getTime()
        // Elapsed time in whole seconds, for example a start at 10.0 s and a change at 14.6 s.
        val declarationDuration = endDateTime.durationSince(beginDateTimeStamp).roundedSeconds
        // Any type other than BACKGROUND is reported as "app".
        val origin = if (type == DrasaTroService.DrasaTroType.BACKGROUND) "overlay" else "app"
        val event = TactileDeclarationEvent(measure, pendingDeclaration.alert.code.toString(), declarationDuration.toString())
        // The "auto" attribute carries isCommitted as "true" or "false".
        event.addAttribute("auto", pendingDeclaration.isCommitted.toString())
        event.addAttribute("origin", origin)
        trackingService.track(event)
    }

    override fun onDeclarationRevoked(drasaTro: AlertDeclaration) {
        beginDateTimeStamp = timeService.getTime()
    }


}
