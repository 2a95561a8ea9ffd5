package app.routing.errors

import com.fenlerix.coyote.maps.services.route.RoutingError
import coyote.service.ready.RouteResult2
import coyote.service.ready.ViolatedRoadOptions

/**
 * Result carrying only a label, with no error and no violated road options.
 */
class LabeledRoutingResult(override val label: String) : RouteResult2 {
    override val error = RoutingError.NONE
    override val options = ViolatedRoadOptions(false, false, false, false)
}
