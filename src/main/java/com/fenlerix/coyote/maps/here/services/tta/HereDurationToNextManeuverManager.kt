/*
 * Estimates the time left to the next maneuver and publishes it to observers. Navigation
 * instruction callbacks store the latest distance. Each position update divides that distance by
 * the current road element's speed limit and emits the result on a BehaviorSubject, so new
 * subscribers get the most recent estimate. start must be called to register both listeners; stop
 * unregisters them and resets the stored distance.
 */
package com.fenlerix.coyote.maps.here.services.tta

import com.fenlerix.coyote.maps.services.listeners.NavigationInstructionListener
import com.fenlerix.coyote.maps.services.navigation.Maneuver
import com.fenlerix.coyote.maps.services.navigation.NavigationInstructionDispatcher
import com.fenlerix.coyote.maps.services.tta.DurationToNextManeuverManager
import com.fenlerix.coyote.positioning.PositioningService
import com.fenlerix.coyote.positioning.PositioningServiceListener
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.fenlerix.utils.commons.Distance
import com.fenlerix.utils.commons.Duration
import com.here.android.mpa.common.PositioningManager

import io.reactivex.Observable
import io.reactivex.subjects.BehaviorSubject

class HereDurationToNextManeuverManager(private val navigationInstructionDispatcher: NavigationInstructionDispatcher, private val positioningService: PositioningService) : DurationToNextManeuverManager, NavigationInstructionListener, PositioningServiceListener {

    private var lastDistance = Distance.UNKNOWN
    private val durationSubject = BehaviorSubject.create<Duration>()

    override fun observeDuration(): Observable<Duration> {
        return durationSubject
    }

    override fun onPositionChanged(position: DynamicMapPosition?) {
        PositioningManager.getInstance().roadElement?.apply {
            // Nothing is emitted when there is no road element or its speed limit is not positive;
            // e.g. 500 m with a speedLimit of 12.5 gives 40 seconds.
            if (speedLimit > 0) durationSubject.onNext(Duration.ofSecondsDecimal((lastDistance.meters / speedLimit).toDouble()))
        }

    }

    override fun onNavigationInstruction(maneuver: Maneuver<*>?, distance: Distance, segmentProgress: Boolean) {
        lastDistance = distance
    }

    override fun start() {
        navigationInstructionDispatcher.addListener(this)
        positioningService.addListener(this)
    }

    override fun stop() {
        navigationInstructionDispatcher.removeListener(this)
        positioningService.detachListener(this)
        lastDistance = Distance.UNKNOWN
    }
}
