/*
 * Turns tactile declarations into tracking events. A start records a timestamp, and a later alert
 * sends the direction, the alert type id, the elapsed seconds, whether it was automatic and
 * whether it came from the overlay or the app. The timestamp is shared between the two callbacks,
 * so a start must come before the alert.
 */
package com.fenlerix.android.controllers

import com.fenlerix.controller.Controller
import com.fenlerix.coyote.services.declaration.DrasaTro
import com.fenlerix.coyote.services.declaration.DrasaTroService
import com.fenlerix.coyote.services.tracking.TrackingService
import com.fenlerix.coyote.services.tracking.models.DeclarationTrackEvent
import com.fenlerix.coyoteInfrastructure.services.time.TimeService
import com.fenlerix.utils.commons.DateTime
import com.fenlerix.utils.commons.Duration

class DrasaTroTactileTrackingController(drasaTroService: DrasaTroService, private val timeService: TimeService, private val trackingService: TrackingService) : Controller, DrasaTroService.DrasaTroServiceListener {

    /**
     * Set by onDrasaTroStarted. If onAlertDeclared arrives before any start, reading it
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var beginDateTimeStamp: DateTime

    init {
        // Registering for both DEFAULT and BACKGROUND sends declarations from either source here;
        // the type given to onAlertDeclared tells the two apart.
        drasaTroService.addListener(DrasaTroService.DrasaTroType.DEFAULT, this)
        drasaTroService.addListener(DrasaTroService.DrasaTroType.BACKGROUND, this)
    }

    override fun onDrasaTroStarted(drasaTro: DrasaTro) {
        beginDateTimeStamp = timeService.getTime()
    }

    override fun onAlertDeclared(drasaTro: DrasaTro, type: DrasaTroService.DrasaTroType?) {
        val direction = if (drasaTro.isOppositeWay()) "opposite" else "normal"
        // Measured from the most recent start, since each start overwrites the timestamp.
        val duration: Duration = timeService.getTime().durationSince(beginDateTimeStamp)
        // Any type other than BACKGROUND, including null, is reported as app.
        val source = if (type === DrasaTroService.DrasaTroType.BACKGROUND) "overlay" else "app"

        val event = DeclarationTrackEvent("tactile",
                direction,
                drasaTro.alertType.getId().toString(),
                duration.totalSecondsRounded.toString())
        event.addAttribute("auto", drasaTro.isAutomatic().toString())
        event.addAttribute("origin", source)
        trackingService.track(event)
    }

    override fun onDrasaTroRemoved(drasaTro: DrasaTro) {
        // nothing to do here
    }
}
