package services

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError
import mapengine.AlertRouteProvider

/**
 * A map engine listener that ignores every event: subclasses override only the events they handle
 * (engine ready, engine paused, engine error).
 */
abstract class BaseService : AlertRouteProvider {

    override fun registerNavigationListener() {
    }

    override fun unregister() {
    }

    override fun onMapEngineError(error: MapEngineError) {
    }
}
