/*
 * Runs itinerary computation toward one destination under given road options and keeps the latest
 * outcome for a single listener. computeItinerary and setRoadOptions start a request on the
 * ItineraryComputingEngine with this object as the callback. The engine's callbacks then rewrite
 * itineraries, error and computing, and each rewrite notifies the listener. If the first error
 * after a start or restart is a connectivity or map-data failure, a connectivity listener is
 * registered; it retries once the device reports a connection.
 */
package com.fenlerix.navigation.models.route;

import androidx.annotation.Nullable;

import com.fenlerix.coyote.maps.model.itinerary.ItineraryComputingEngine;
import com.fenlerix.coyote.maps.model.itinerary.ItineraryError;
import com.fenlerix.coyote.maps.model.itinerary.ItineraryRequestListener;
import com.fenlerix.coyote.maps.model.itinerary.ViolatedRoadOptions;
import com.fenlerix.coyote.maps.services.route.RoutingError;
import com.fenlerix.coyote.model.favorites.FavoriteRepository;
import com.fenlerix.coyote.navigation.RoadOptions;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.itinerary.Itinerary;
import com.fenlerix.coyote.services.itinerary.ItineraryComputingRequest;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

import java.lang.ref.WeakReference;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RouteDetailModel implements ItineraryRequestListener {

    /**
     * onItinerariesUpdated fires after every state change and carries no arguments, so the
     * listener must read getItineraries and getError itself.
     */
    public interface RouteDetailModelListener {
        void onItinerariesUpdated();

        void onDestinationChanged();

        void onRouteRestarted();
    }

    private RouteDetailModelListener listener;

    private Destination destination;

    private FavoriteRepository favoriteRepository;

    private ItineraryComputingEngine computingEngine;

    private ItineraryComputingRequest request;

    private ConnectivityService connectivityService;

    private int flags;

    private boolean computing;

    @Nullable
    private List<Itinerary> itineraries;

    @Nullable
    private ItineraryError error;

    private RoadOptions roadOptions;

    /**
     * True from construction or setRoadOptions until the first result or error arrives; while it
     * is true and no itineraries are held, onError reports the error and may arm the connectivity
     * retry.
     */
    private boolean recomputeNeeded;

    private ConnectivityService.ConnectivityServiceListener connectivityListener = new ConnectivityListener(this);

    private class ConnectivityListener implements ConnectivityService.ConnectivityServiceListener {

        private WeakReference<RouteDetailModel> routeModel;

        ConnectivityListener(RouteDetailModel routeDetailModel) {
            routeModel = new WeakReference<>(routeDetailModel);
        }

        @Override
        public void onConnectivityChanged(boolean connected) {
            RouteDetailModel rdm = routeModel.get();
            if(rdm == null) {
                return;
            }
            // Disconnections are ignored; on reconnection the request restarts and the listener
            // unregisters itself, so each registration yields at most one retry.
            if(connected) {
                startComputing(rdm);
                rdm.connectivityService.removeConnectivityListener(rdm.connectivityListener);
            }
        }

        @Override
        public void onNetworkTypeChanged(int networkType) {

        }
    }

    private Logger logger = LoggerFactory.getLogger(RouteDetailModel.class);

    public RouteDetailModel(RoadOptions roadOptions,
                            Destination destination,
                            FavoriteRepository favoriteRepository,
                            ItineraryComputingEngine computingEngine,
                            int flags,
                            ConnectivityService connectivityService) {
        this.roadOptions = roadOptions;
        this.destination = destination;
        this.favoriteRepository = favoriteRepository;
        this.computingEngine = computingEngine;
        this.flags = flags;
        this.connectivityService = connectivityService;

        updateState(null, null, false);
        recomputeNeeded = true;
    }

    /**
     * Replaces all three state fields before notifying, so the listener reads a consistent
     * snapshot.
     */
    private void updateState(List<Itinerary> itineraries, ItineraryError error, boolean computing) {
       this.itineraries = itineraries;
       this.error = error;
       this.computing = computing;
       if (listener != null) {
           listener.onItinerariesUpdated();
       }
    }

    @Override
    public void onRequestStarted() {
        logger.debug("onRouteComputeCancelled");
        // A new request starts from a blank state: earlier itineraries and error are dropped
        // before results arrive.
        updateState(null, null, false);
    }

    @Override
    public void onRequestFinished() {
        logger.debug("onRouteComputing");
        // Keeps whatever itineraries or error arrived during the request and only re-notifies with
        // the final state.
        updateState(itineraries, error, false);
    }

    @Override
    public void onItinerariesReceived(List<Itinerary> itineraries) {
        logger.debug("onRouteComputed");
        this.itineraries = itineraries;
        error = null;
        computing = false;
        if (listener != null) {
            listener.onItinerariesUpdated();
        }
        // A success ends the cycle: later errors are not reported until the options change, and
        // any pending connectivity retry is removed.
        recomputeNeeded = false;
        connectivityService.removeConnectivityListener(connectivityListener);
    }

    @Override
    public void onError(ItineraryError error) {
        logger.debug("onRouteComputeError");
        // Only the first error after a start or restart is stored, and only while no itineraries
        // are held. Later errors are dropped, including one from a connectivity retry, because the
        // retry does not reset recomputeNeeded.
        if(recomputeNeeded && itineraries == null) {
            updateState(null, error, false);
            recomputeNeeded = false;
            if((error.getRoutingError()==RoutingError.NO_CONNECTIVITY) || (error.getRoutingError()==RoutingError.INSUFFICIENT_MAP_DATA) || (error.getRoutingError()==RoutingError.NETWORK_COMMUNICATION)) {
                // listen connectivity
                connectivityService.addConnectivityListener(connectivityListener);
            }
        }
    }

    /**
     * Static; ConnectivityListener calls it with the model taken from its weak reference, and it
     * replaces the stored request.
     */
    static void startComputing(RouteDetailModel routeDetailModel) {
        routeDetailModel.request = routeDetailModel.computingEngine.computeItinerary(routeDetailModel.destination, routeDetailModel.roadOptions, routeDetailModel, routeDetailModel.flags);
    }

    public void computeItinerary() {
        // Starts a request only when no itineraries are held and computing is false; otherwise the
        // listener is re-notified with the current result and the engine is not called.
        if(itineraries == null && !computing) {
            logger.debug("computeItinerary");
            request = computingEngine.computeItinerary(destination, roadOptions, this,flags);
        }
        else if(listener != null) {
            listener.onItinerariesUpdated();
        }
    }

    /**
     * Needs a request to have been started earlier, since request is dereferenced; once the
     * listener is dropped, later callbacks notify no one.
     */
    public void dispose() {
        request.cancel();
        request.destroy();
        connectivityService.removeConnectivityListener(connectivityListener);
        listener = null;
    }

    public Destination getDestination() {
        return destination;
    }

    @Nullable
    public List<Itinerary> getItineraries() {
        return itineraries;
    }

    @Nullable
    public ItineraryError getError() {
        return error;
    }

    public RoadOptions getRoadOptions() {
        return roadOptions;
    }

    public ViolatedRoadOptions getViolatedRoadOptions() {
        if(error!=null) {
            return error.getViolatedRoadOptions();
        }
        else {
            return null;
        }
    }

    boolean isFavorite() {
        return favoriteRepository.isFavoriteDestination(destination);
    }

    public boolean isComputing() {
        return computing;
    }

    /**
     * Like dispose and setRoadOptions, this needs a request to have been started already.
     */
    public void cancel() {
        request.cancel();
    }

    /**
     * Only notifies; the held itineraries still belong to the previous destination until a new
     * computation runs.
     */
    public void setDestination(Destination destination) {
        this.destination = destination;
        if (listener != null) {
            listener.onDestinationChanged();
        }
    }

    public void setListener(RouteDetailModelListener listener) {
        this.listener = listener;
    }

    /**
     * Cancels the running request and notifies the listener before the new one starts, then sets
     * recomputeNeeded so errors are reported again.
     */
    public void setRoadOptions(RoadOptions roadOptions) {
        this.roadOptions = roadOptions;
        request.cancel();
        if (listener != null) {
            listener.onRouteRestarted();
        }
        request = computingEngine.computeItinerary(destination, this.roadOptions, this, flags);
        recomputeNeeded = true;
    }
}
