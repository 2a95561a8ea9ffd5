/*
 * Drives route details for one destination. It asks an ItineraryComputingEngine for itineraries
 * with the current road options and a fixed number of alternatives, then receives the engine's
 * callbacks. Every callback goes through updateResult, which overwrites itineraries, error and the
 * computing flag together and notifies the listener. The awaitingFirstResult flag lets an error be
 * shown only if no itineraries have arrived since the last request was issued. release and
 * cancelComputing act on the request created by the last computeItinerary or setRoadOptions call.
 */
package com.fenlerix.coyote.navigation;

import com.fenlerix.coyote.repositories.favorite.FavoriteRepository;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.itinerary.Itinerary;
import com.fenlerix.coyote.services.itinerary.ItineraryComputingEngine;
import com.fenlerix.coyote.services.itinerary.ItineraryComputingRequest;
import com.fenlerix.coyote.services.itinerary.ItineraryError;
import com.fenlerix.coyote.services.itinerary.ItineraryRequestListener;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RouteDetailModel implements ItineraryRequestListener {
    private Logger logger = LoggerFactory.getLogger(RouteDetailModel.class);

    private ItineraryComputingEngine computingEngine;
    private ItineraryComputingRequest computingRequest;
    private FavoriteRepository favoriteRepository;
    private RouteDetailModelListener listener;
    private RoadOptions roadOptions;
    private Destination destination;
    /**
     * True from construction or a road-option change until the first itineraries or error arrive;
     * once cleared, later errors are dropped.
     */
    private boolean awaitingFirstResult;
    // result computed
    private boolean computing;
    private List<Itinerary> itineraries;
    private ItineraryError error;
    /**
     * Passed to the engine as the number of alternatives; the constructor fixes it at 3.
     */
    private int alternativesCount;

    public RouteDetailModel(RoadOptions roadOptions, Destination destination, FavoriteRepository favoriteRepository, ItineraryComputingEngine computingEngine) {
        this.roadOptions = roadOptions;
        this.destination = destination;
        this.favoriteRepository = favoriteRepository;
        this.computingEngine = computingEngine;
        this.alternativesCount = 3;
        // Runs before any listener is attached, so it only sets the empty, not-computing starting
        // result.
        this.updateResult(null, null, false);
        this.awaitingFirstResult = true;
    }

    public final void computeItinerary() {
        // Should not compute twice if already OK
        // Should not compute twice if currently computing
        if (itineraries == null && !computing) {
            logger.debug("computeItinerary");
            computingRequest = computingEngine.computeItinerary(destination, roadOptions, this, alternativesCount);
        } else {
            // Instead of recomputing, the listener is told to re-read the result already held,
            // which may be empty while a request is running.
            if (listener != null)  listener.onResultUpdated();
        }
    }
    
    public final void release() {
        // Cancels before destroying the request, then drops the listener so later engine callbacks
        // update state without reaching the view.
        computingRequest.cancel();
        computingRequest.destroy();
        this.listener = null;
    }

    public final void setListener(RouteDetailModelListener listener) {
        this.listener = listener;
        // Notifies at once so a newly attached view shows the current result; the listener must
        // not be null here.
        this.listener.onResultUpdated();
    }

    public final void cancelComputing() {
        computingRequest.cancel();
    }

    public final RoadOptions getRoadOptions() {
        return roadOptions;
    }

    public final void setRoadOptions(RoadOptions roadOptions) {
        this.roadOptions = roadOptions;
        // The old request is cancelled and the view told to reset before a new request starts with
        // the new options. Setting awaitingFirstResult again lets an error for the new request be
        // shown.
        if (computingRequest != null) this.cancelComputing();
        if (listener != null) listener.onRouteReset();
        computingRequest = computingEngine.computeItinerary(destination, this.roadOptions, this, alternativesCount);
        this.awaitingFirstResult = true;
    }

    public final Destination getDestination() {
        return destination;
    }

    private void updateResult(List<Itinerary> itineraries, ItineraryError error, boolean computing) {
        this.itineraries = itineraries;
        this.error = error;
        this.computing = computing;
        if (listener != null) listener.onResultUpdated();
    }

    @Override
    public final void onRequestStarted() {
        logger.debug("onRouteComputing");
        // Clears any earlier itineraries and error while the engine works.
        this.updateResult(null, null, true);
    }

    @Override
    public final void onItinerariesReceived(List<Itinerary> itineraries) {
        logger.debug("onRouteComputed");
        this.updateResult(itineraries, null, false);
        this.awaitingFirstResult = false;
    }

    @Override
    public final void onError(ItineraryError error) {
        logger.debug("onRouteComputeError");
        // Example: if itineraries arrived and then an error comes, the error is ignored; a second
        // error after a first is ignored too.
        if (this.awaitingFirstResult && this.itineraries == null ) {
            this.updateResult(null, error, false);
            this.awaitingFirstResult = false;
        }
    }

    @Override
    public final void onRequestCompleted() {
        logger.debug("onRouteComputeCancelled");
        // Completion resets the whole result to empty, dropping stored itineraries. The next
        // computeItinerary call will therefore start a new request.
        this.updateResult(null, null, false);
    }

    public final boolean isComputing() {
        return computing;
    }

    public final List<Itinerary> getItineraries() {
        return itineraries;
    }

    public final ItineraryError getError() {
        return error;
    }

    public final boolean isFavorite() {
        // Queried from the repository on every call, so it reflects favorites added after this
        // model was built.
        return favoriteRepository.hasFavoriteForDestination(this.destination);
    }

    public final void setDestination(Destination destination) {
        // Changing the destination starts no computation; only later requests use the new value.
        this.destination = destination;
        // Notify listeners we changed the address
        if (this.listener != null) this.listener.onDestinationChanged();
    }

    public interface RouteDetailModelListener {
        void onResultUpdated();

        void onRouteReset();

        void onDestinationChanged();
    }
}
