/*
 * Keeps the latest current and previous positions pushed by the positioning service and, on a
 * 30-second timer, sends one FcdModel spanning previous to current through libAlertingService. Two
 * listeners write the fields; the timer only reads them. No segment is sent until a valid previous
 * position has arrived.
 */
package com.fenlerix.android.fcd

import com.fenlerix.android.app.LibAlertingService
import com.fenlerix.android.service.alerting.PositionConverter
import com.fenlerix.controller.Controller
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.PositioningServiceListener
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.coyote.positioning.model.InvalidDynamicMapPosition
import com.fenlerix.libraries.alerting.model.FcdModel
import com.fenlerix.utils.commons.Duration
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class FCDController(positioningService: PositioningService, libAlertingService: LibAlertingService) : Controller {
    /**
     * Volatile because the listeners write these fields and the Observable.interval tick reads
     * them, which by default runs on an RxJava scheduler thread.
     */
    @Volatile
    private var currentPosition: DynamicMapPosition = InvalidDynamicMapPosition.INSTANCE
    @Volatile
    private var previousPosition: DynamicMapPosition = InvalidDynamicMapPosition.INSTANCE

    init {
        positioningService.addCurrentPositionListener(object: PositioningServiceListener {
            override fun onPositionChanged(position: DynamicMapPosition?) {
                // Null is mapped to the invalid sentinel, so the fields are never null and the
                // timer can call isValid() without a null check.
                currentPosition = position ?: InvalidDynamicMapPosition.INSTANCE
            }
        })
        positioningService.addPreviousPositionListener(object: PositioningServiceListener {
            override fun onPositionChanged(position: DynamicMapPosition?) {
                previousPosition = position ?: InvalidDynamicMapPosition.INSTANCE
            }
        })
        // Every 30 seconds, send the segment between the two known positions
        Observable.interval(Duration.fromS(30).toMilliseconds(), TimeUnit.MILLISECONDS).subscribe {
            // Both fields are copied into locals first, so a listener update during this tick
            // cannot make the validity check and the conversion see different positions.
            val previous = previousPosition
            val current = currentPosition
            // Only previous is checked, so an invalid current position is still converted and sent
            // as the end location.
            if (previous.isValid()) {
                val startLocation = PositionConverter.convert(previous)
                val endLocation = PositionConverter.convert(current)
                libAlertingService.sendFcds(listOf(FcdModel(startLocation, endLocation, ArrayList<String>())))
            }
        }
    }
}
