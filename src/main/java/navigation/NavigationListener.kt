package navigation

import app.measure.Duration2
import io.reactivex.Observable

/**
 * A listener that follows the navigation between start and stop and reports, on its stream, the
 * time left at the speed limit (NavigationSpeedLimitTracker).
 */
interface NavigationListener {
    val speedLimitStream: Observable<Duration2>

    fun start()

    fun stop()
}
