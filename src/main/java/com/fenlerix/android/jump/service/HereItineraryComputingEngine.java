/*
 * Starts itinerary computations after checking, through an initialization controller, whether
 * routing is ready. When it is not ready, the caller's listener gets an error chosen by whether a
 * position is known: a waiting-for-position message when none is known, a HERE no-connectivity
 * error otherwise. A HereItineraryComputingRequest carrying the destination, options, listener,
 * position source and controller is returned in every case.
 */
package com.fenlerix.android.jump.service;

import com.fenlerix.android.frontend.R;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.jump.service.here.HereItineraryComputingRequest;
import com.fenlerix.android.jump.service.here.model.HereItineraryError;
import com.fenlerix.android.n3.service.CoyoteIxnoRioListener;
import com.fenlerix.coyote.navigation.RoadOptions;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.itinerary.DefaultItineraryError;
import com.fenlerix.coyote.services.itinerary.ItineraryComputingEngine;
import com.fenlerix.coyote.services.itinerary.ItineraryComputingRequest;
import com.fenlerix.coyote.services.itinerary.ItineraryRequestListener;
import com.fenlerix.coyote.services.position.PositionProviderFactory;
import com.here.android.mpa.routing.RoutingError;

/**
 * Here based compute engine.
 */
public class HereItineraryComputingEngine implements ItineraryComputingEngine {

    // depends on position & feature ready listener
    private PositionProviderFactory positionProviderFactory;
    /**
     * The constructor of this controller registers it with the given IxnoRio listener, and nothing
     * in this class removes it.
     */
    private ItineraryComputerInitializationController initController;

    public HereItineraryComputingEngine(PositionProviderFactory positionProviderFactory, CoyoteIxnoRioListener ixnoRioListener) {
        this.initController = new ItineraryComputerInitializationController(ixnoRioListener);
        this.positionProviderFactory = positionProviderFactory;
    }

    @Override
    public final ItineraryComputingRequest computeItinerary(
            Destination destination,
            RoadOptions roadOptions,
            ItineraryRequestListener listener,
            int maxNumberOfAlternatives) {

        // The readiness check does not end the method: after onError, control still falls through
        // to build and return a request.
        if (!initController.isReady()) {
            // No position takes priority, so a missing position is reported even when connectivity
            // might also be lacking.
            if (!initController.isPositionAvailable()) {
                // waiting for position
                new StringBuilder("Compute ending with error because waiting for GPS, state = ").append(initController.getState());
                listener.onError(new DefaultItineraryError(CoyoteApplication.getInstance().getResources().getString(R.string.search_waiting_for_position)));
            }
            else {
                // position available but not ready : reported as no connectivity
                new StringBuilder("Compute ending with error because no connectivity, state = ").append(initController.getState());
                listener.onError(new HereItineraryError(RoutingError.NO_CONNECTIVITY));
            }
        }

        return new HereItineraryComputingRequest(destination, roadOptions, listener, maxNumberOfAlternatives, positionProviderFactory, initController);
    }
}
