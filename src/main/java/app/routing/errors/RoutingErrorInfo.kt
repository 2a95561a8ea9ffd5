/*
 * Describes a failed route as a RouteResult2. The HERE error is mapped to the app's own error, and
 * its message label is fetched once at construction. The violated road options pass through
 * unchanged.
 */
package app.routing.errors

import com.fenlerix.coyote.maps.services.utils.MapErrorService
import com.fenlerix.coyote.maps.services.route.RoutingError
import coyote.service.ready.RouteResult2
import coyote.service.ready.ViolatedRoadOptions

class RoutingErrorInfo(
        mMapErrorService: MapErrorService,
        hereError: com.here.android.mpa.routing.RoutingError?,
        private val violatedRoadOption: ViolatedRoadOptions
) : RouteResult2 {

    /**
     * When the mapper returns null, the error falls back to UNKNOWN, so the label lookup and
     * getError always have a value.
     */
    private val error: RoutingError = RoutingErrorMapper.toCoyoteError(hereError) ?: RoutingError.UNKNOWN
    private val label: String = mMapErrorService.getRoutingErrorMessage(error)

    override fun getError(): RoutingError = error

    override fun getLabel(): String = label

    override fun getOptions(): ViolatedRoadOptions = violatedRoadOption

}
