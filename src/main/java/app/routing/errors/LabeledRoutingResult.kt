/*
 * Represents a route result that carries only a label. It always reports no error, and all four
 * violated road options are false.
 */
package app.routing.errors

import com.fenlerix.coyote.maps.services.route.RoutingError
import coyote.service.ready.RouteResult2
import coyote.service.ready.ViolatedRoadOptions

class LabeledRoutingResult(private val label: String) : RouteResult2 {
    override fun getLabel() = label
    override fun getError() = RoutingError.NONE
    override fun getOptions() = ViolatedRoadOptions(false, false, false, false)
}
