/*
 * Starts itinerary computations. Each call registers the caller's listener in a list held by the
 * engine and returns a request carrying the destination, road options, retry count, position
 * provider factory, initialization controller, error service and that list. When the
 * initialization controller is not ready, the listener gets an immediate error and initialization
 * is requested, yet the listener is still registered and a request still returned. The controller
 * and listener list live as long as the engine and go to every request it creates.
 */
package com.fenlerix.coyote.maps.here.services.itinerary

import android.content.res.Resources
import com.fenlerix.androidCommons.services.IxnoRioListener
import com.fenlerix.coyote.maps.here.R
import com.fenlerix.coyote.maps.here.model.itinerary.DefaultItineraryError
import com.fenlerix.coyote.maps.here.model.itinerary.HereItineraryError
import com.fenlerix.coyote.maps.here.services.navigation.HereItineraryComputingRequest
import com.fenlerix.coyote.maps.model.itinerary.ItineraryComputingEngine
import com.fenlerix.coyote.maps.model.itinerary.ItineraryRequestListener
import com.fenlerix.coyote.maps.model.itinerary.ViolatedRoadOptions
import com.fenlerix.coyote.maps.services.itinerary.ItineraryComputerInitializationController
import com.fenlerix.coyote.maps.services.utils.MapErrorService
import com.fenlerix.coyote.navigation.RoadOptions
import com.fenlerix.coyote.services.destination.Destination
import com.fenlerix.coyote.services.itinerary.ItineraryComputingRequest
import com.fenlerix.coyote.services.position.PositionProviderFactory
import com.fenlerix.utils.collections.UniqueSafelyIterableArrayList
import com.here.android.mpa.routing.RoutingError

/**
 * implementation of [ItineraryComputingEngine]
 */
open class HereItineraryComputingEngine(private var positionProviderFactory: PositionProviderFactory,
                                        private var resources: Resources,
                                        private var mapErrorService: MapErrorService,
                                        listener: IxnoRioListener) : ItineraryComputingEngine {

    /**
     * Built from the constructor's listener. Its readiness and feature flag decide which immediate
     * error a caller sees.
     */
    private var initializationController = ItineraryComputerInitializationController(listener)

    /**
     * A unique list, so passing the same listener twice keeps it once. Nothing in this class
     * removes entries.
     */
    private var itineraryListeners = UniqueSafelyIterableArrayList<ItineraryRequestListener>()

    override fun computeItinerary(destination: Destination, options: RoadOptions, listener: ItineraryRequestListener, retryCounter : Int) : ItineraryComputingRequest{
        // There is no early return: after reporting the error, the code below still registers the
        // listener and builds a request.
        if (!initializationController.isReady) {
            // Feature disabled: the caller is told it is waiting for a position, using a localized
            // string resource.
            if (!initializationController.isFeatureEnabled) {
                initializationController.requestInitialization()
                listener.onError(DefaultItineraryError(resources.getString(R.string.search_waiting_for_position)))
            } else {
                // Feature enabled but not ready: this is reported as a HERE routing error with no
                // connectivity, with all four violated road option flags false.
                initializationController.requestInitialization()
                listener.onError(HereItineraryError(mapErrorService, RoutingError.NO_CONNECTIVITY, ViolatedRoadOptions(false, false, false, false)))
            }
        }
        // The listener is added after the error callback, so that immediate error reaches only
        // this caller's listener.
        itineraryListeners.add(listener)
        return HereItineraryComputingRequest(
            destination,
            options,
            itineraryListeners,
            retryCounter,
            positionProviderFactory,
            initializationController,
            mapErrorService)
    }
}
