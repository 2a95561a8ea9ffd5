/*
 * Publishes a time derived from the latest maneuver distance and the current road's speed limit.
 * start registers for maneuver updates, which store that distance, and for raw positions; each
 * position reads the road element's limit from the HERE PositioningManager and emits distance over
 * limit as seconds. stop unregisters both and resets the distance to UNSET.
 */
package navigation4

import app.navigation.events.ProgressListener
import com.fenlerix.coyote.positioning.model.DynamicMapPosition
import com.here.android.mpa.common.PositioningManager
import io.reactivex.Observable
import navigation.NavigationListener
import app.position.speed.PositionObserver
import app.position.speed.PositionService
import guidance.SpeedLimitListener2
import app.positioning.model.ManeuverWrapper
import app.measure.Distance2
import app.measure.Duration2

class NavigationSpeedLimitTracker(private val navigationInstructionDispatcher: ProgressListener,
                                  private val positioningService: PositionService):
    NavigationListener, SpeedLimitListener2, PositionObserver {

    /**
     * A PublishSubject replays nothing; subscribers get only later emissions.
     */
    private val speedLimitSubject = io.reactivex.subjects.PublishSubject.create<Duration2>()
    override val speedLimitStream: Observable<Duration2>
        get() = speedLimitSubject
    private var track = Distance2.UNSET

    override fun onPosition(position: DynamicMapPosition) {
        PositioningManager.getInstance().roadElement?.let {
            val speedLimitMS = it.speedLimit
            // A missing road element or non-positive limit emits nothing, avoiding division by
            // zero.
            if (speedLimitMS > 0) speedLimitSubject.onNext(Duration2.ofSeconds((track.meters / speedLimitMS).toDouble()))
        }
    }

    override fun start() {
        navigationInstructionDispatcher.addListener(this)
        positioningService.addRawObserver(this)
    }

    override fun stop() {
        navigationInstructionDispatcher.removeListener(this)
        positioningService.removeRawObserver(this)
        track = Distance2.UNSET
    }

    override fun onManeuverUpdated(maneuver: ManeuverWrapper?, distance: Distance2, isNewRoute: Boolean) {
        track = distance
    }
}
