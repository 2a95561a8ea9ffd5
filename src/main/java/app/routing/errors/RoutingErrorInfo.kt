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
     * Declared before label, because label's initializer reads error and properties initialize in
     * order.
     */
    override val error: RoutingError = RoutingErrorMapper.convertError(hereError)
    override val label: String = mMapErrorService.getErrorMessage(error)
    override val options: ViolatedRoadOptions
        get() = violatedRoadOption

}
