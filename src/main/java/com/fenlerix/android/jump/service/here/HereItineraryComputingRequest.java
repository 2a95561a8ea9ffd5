/*
 * Computes car routes with the HERE CoreRouter from the device's latest position to a destination,
 * and passes them to an ItineraryRequestListener ordered from shortest to longest traffic-aware
 * travel time. The constructor, onReady and onPositionChanged all lead into requestRoute. That
 * method only routes once a position fix exists and the initialization controller is ready, so the
 * order of those events does not matter. Each new fix starts a new calculation and cancels a busy
 * one first. A network failure triggers one retry with offline connectivity, passed through a
 * field that requestRoute consumes and resets. Each calculation is wrapped in a Tracker job.
 */
package com.fenlerix.android.jump.service.here;

import com.fenlerix.android.jump.service.ItineraryComputerInitializationController;
import com.fenlerix.android.jump.service.here.model.HereItinerary;
import com.fenlerix.android.jump.service.here.model.HereItineraryError;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.android.tracking.TrackingJobEnum;
import com.fenlerix.coyote.navigation.RoadOptions;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.itinerary.ItineraryComputingRequest;
import com.fenlerix.coyote.services.itinerary.ItineraryRequestListener;
import com.fenlerix.coyote.services.position.Position;
import com.fenlerix.coyote.services.position.PositionProvider;
import com.fenlerix.coyote.services.position.PositionProviderFactory;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.DynamicPenalty;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.Router;
import com.here.android.mpa.routing.RoutingError;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public class HereItineraryComputingRequest implements ItineraryComputerInitializationController.Listener, ItineraryComputingRequest, PositionProvider.PositionProviderListener, Router.Listener<List<RouteResult>, RoutingError> {

    private final Destination destination;
    private final RoadOptions roadOptions;
    private final ItineraryRequestListener listener;
    /**
     * Passed to RouteOptions.setRouteCount on every calculation as the number of alternatives to
     * request.
     */
    private final int routeCount;
    private final ItineraryComputerInitializationController initializationController;

    /**
     * Latest fix from the position provider; null until the first onPositionChanged, and
     * requestRoute does nothing while it is null.
     */
    private Position position;
    private PositionProvider positionProvider;

    // true once the position has been updated after the first fix
    private boolean positionUpdated;

    /**
     * Created on the first calculation and reused afterwards; null means no calculation has
     * started yet, which isRouteBusy treats as idle.
     */
    private CoreRouter router;
    /**
     * Set to GUIDANCE_GET_ROUTE each time a calculation starts; onCalculateRouteFinished reads it
     * to choose the error kind and to end the job.
     */
    private TrackingJobEnum trackingJob;
    /**
     * Applies to the next calculation only; onCalculateRouteFinished sets OFFLINE for the
     * network-failure retry, and requestRoute resets it to DEFAULT once applied.
     */
    private CoreRouter.Connectivity connectivity = CoreRouter.Connectivity.DEFAULT;

    /**
     * Used by onCalculateRouteFinished to put the route with the shortest traffic-aware duration
     * first.
     */
    private static class RouteTimeComparator implements Comparator<RouteResult> {
        @Override
        public int compare(final RouteResult o1, final RouteResult o2) {
            // ascending duration; equal durations are never reported as equal
            if (getDuration(o1) < getDuration(o2)) {
                return -1;
            }
            return 1;
        }
    }

    public HereItineraryComputingRequest(Destination destination, RoadOptions roadOptions, ItineraryRequestListener listener, int routeCount, PositionProviderFactory positionProviderFactory,
                                         ItineraryComputerInitializationController itineraryComputerInitializationController) {
        this.destination = destination;
        this.roadOptions = roadOptions;
        this.listener = listener;
        this.routeCount = routeCount;
        this.initializationController = itineraryComputerInitializationController;

        // If the controller is already ready, routing is attempted at once; otherwise registration
        // makes onReady retry. The registration stays until cancel removes it.
        if (initializationController.isReady()) {
            requestRoute();
        } else {
            initializationController.addListener(this);
        }

        // Created last, so position is still null when the requestRoute call above runs and that
        // call returns without routing; routing then starts from onPositionChanged.
        positionProvider = positionProviderFactory.createPositionProvider(this);
    }

    /**
     * Reads the route's travel-time estimate under the OPTIMAL traffic penalty, matching the
     * penalty mode the router is given; package-visible and also used by RouteTimeComparator.
     */
    static int getDuration(RouteResult routeResult) {
        return routeResult.getRoute().getTta(Route.TrafficPenaltyMode.OPTIMAL, 268435455).getDuration();
    }

    /**
     * Stops a running calculation and unregisters from the controller, but leaves the position
     * provider running; stopTracking stops that separately.
     */
    @Override
    public final void cancel() {
        cancelCalculation();
        initializationController.removeListener(this);
    }

    @Override
    public final void stopTracking() {
        positionProvider.stop();
    }

    private void cancelCalculation() {
        // onRequestCompleted is reported only when a calculation was actually running, so
        // cancelling an idle or never-started request notifies nobody.
        if (isRouteBusy()) {
            router.cancel();
            listener.onRequestCompleted();
        }
    }

    private boolean isRouteBusy() {
        return router != null && router.isBusy();
    }

    private void requestRoute() {

        // Both conditions must hold, so any trigger can call this method unconditionally; a
        // missing fix or an unready controller makes it a no-op.
        if (position != null && initializationController.isReady()) {
            // select routing options (fastest, car)
            final RouteOptions options = new com.here.android.mpa.routing.RouteOptions();
            options.setTransportMode(RouteOptions.TransportMode.CAR);
            options.setRouteCount(routeCount);
            options.setDirtRoadsAllowed(roadOptions.isDirtRoadAllowed());
            options.setHighwaysAllowed(roadOptions.isHighwayAllowed());
            options.setTollRoadsAllowed(roadOptions.isTollRoadAllowed());
            options.setRouteType(RouteOptions.Type.FASTEST);

            // track get route
            trackingJob = TrackingJobEnum.GUIDANCE_GET_ROUTE;
            Tracker.getInstance().startJob(trackingJob);

            // calculate routes
            if (router == null) {
                router = new com.here.android.mpa.routing.CoreRouter();
                // set dynamic penalty for traffic
                DynamicPenalty penalty = new DynamicPenalty();
                penalty.setTrafficPenaltyMode(Route.TrafficPenaltyMode.OPTIMAL);
                router.setDynamicPenalty(penalty);
            } else if (isRouteBusy()) {
                // A new fix replaces the running calculation; a run that ends with
                // ROUTING_CANCELLED is neither reported nor tracked as an error by
                // onCalculateRouteFinished.
                router.cancel();
            }

            // guard against a null position
            if (position != null) {
                final GeoCoordinate startPoint = new GeoCoordinate(position.getLatitude(), position.getLongitude());
                final GeoCoordinate destinationPoint = new GeoCoordinate(destination.getPosition().getLatitude(), destination.getPosition().getLongitude());

                final RoutePlan routePlan = new RoutePlan();
                final RouteWaypoint startPt = new RouteWaypoint(startPoint);
                routePlan.addWaypoint(startPt);
                final RouteWaypoint destinationP = new RouteWaypoint(destinationPoint);
                routePlan.addWaypoint(destinationP);
                routePlan.setRouteOptions(options);
                // Applies the connectivity for this calculation, OFFLINE only for the retry after a network failure.
                router.setConnectivity(connectivity);
                // Reset right after applying, so an OFFLINE setting affects exactly one
                // calculation.
                connectivity = CoreRouter.Connectivity.DEFAULT;
                router.calculateRoute(routePlan, this);
                // positionUpdated stays false until a second fix arrives. onRequestStarted
                // therefore fires for calculations on the first fix, including its offline retry,
                // but not for recalculations from later fixes.
                if (!positionUpdated) {
                    // notify listener of request progress start
                    listener.onRequestStarted();
                }
            }
        }
    }

    // called once the initialization controller is ready
    @Override
    public final void onReady() {
        requestRoute();
    }

    @Override
    public void onProgress(int percentage) {

    }

    @Override
    public void onCalculateRouteFinished(List<RouteResult> o, RoutingError routingError) {
        List<HereItinerary> itineraries = null;
        if (routingError == RoutingError.NONE) {
            // sort routes by ascending duration
            Collections.sort(o, new RouteTimeComparator());
            // notify selection
            itineraries = StreamSupport.stream(o).map((result) -> new HereItinerary(result, destination)).collect(Collectors.toList());
            listener.onItinerariesReceived(itineraries);
        } else if (routingError != RoutingError.ROUTING_CANCELLED){
            // track error for get route or get re route
            Tracker.getInstance().trackJobError(trackingJob, trackingJob == TrackingJobEnum.GUIDANCE_GET_ROUTE ? TrackingErrorEnum.GET_ROUTE_ERROR : TrackingErrorEnum.GET_RE_ROUTE_ERROR, null);
            // Example: the first attempt runs with DEFAULT and fails with NETWORK_COMMUNICATION,
            // so connectivity becomes OFFLINE and requestRoute runs again. If that attempt also
            // fails, router.getConnectivity() is OFFLINE and the error goes to the listener.
            if (routingError == RoutingError.NETWORK_COMMUNICATION && router.getConnectivity() != CoreRouter.Connectivity.OFFLINE) {
                connectivity = CoreRouter.Connectivity.OFFLINE;
                // Ended here because the return skips the endJob at the bottom; requestRoute
                // starts a fresh job for the retry.
                Tracker.getInstance().endJob(trackingJob);
                requestRoute();
                return;
            } else {
                // Restores default connectivity on the router after a final failure, so the
                // offline mode used by a retry does not carry over.
                router.setConnectivity(CoreRouter.Connectivity.DEFAULT);
                HereItineraryError error = new HereItineraryError(routingError);
                listener.onError(error);
            }
        }
        // end tracking job
        Tracker.getInstance().endJob(trackingJob);
    }

    @Override
    public final void onPositionChanged(Position position) {
        // positionUpdated is only set when an earlier fix existed, so the first call leaves it
        // false.
        if (this.position != null) {
            positionUpdated = true;
        }
        this.position = position;
        requestRoute();
    }
}
