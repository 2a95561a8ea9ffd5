/*
 * Estimates travel time to one destination by asking HERE's CoreRouter for a single fastest car
 * route from the latest position. The constructor converts the destination, listens to positioning
 * and builds the router now or once the engine is ready. Accepted positions are published to a
 * subject, and they trigger a route calculation at most once per five minutes. start hands one
 * later position to EtaCoordinateConsumer. Each result is reported as durations with and without
 * traffic, retried once offline after a network error, or reported as unavailable.
 */
package com.fenlerix.coyote.maps.here.services.eta;

import androidx.annotation.NonNull;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.services.destinationconverter.DestinationConverterService;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListenerAdapter;
import com.fenlerix.coyote.positioning.PositioningService;
import com.fenlerix.coyote.positioning.PositioningServiceListener;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.destination.ETAUpdater;
import com.fenlerix.coyoteInfrastructure.services.time.TimeService;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.fenlerix.utils.commons.DateTime;
import com.fenlerix.utils.commons.Duration;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.DynamicPenalty;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.RoutingError;

import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.List;

import callbacks.EtaCoordinateConsumer;

public class HereEtaUpdater implements ETAUpdater, CoreRouter.Listener, PositioningServiceListener {

    /**
     * Minimum gap between position-driven route calculations.
     */
    private static final Duration updateInterval = Duration.ofMinutes(5);

    private CoreRouter coreRouter;
    private GeoCoordinate destinationCoordinate;
    private GeoCoordinate lastCoordinate;
    /**
     * A PublishSubject emits only to current subscribers, so positions published before start()
     * never reach that chain.
     */
    private final Subject<GeoCoordinate> coordinateSubject = PublishSubject.create();
    private final ETAUpdateListener listener;
    private final PositioningService positioningService;
    private final MapEngineLifecycleObservable lifecycleObservable;
    private final TimeService timeService;
    private final MapSettingsRepository settingsRepository;
    private final DestinationModel destinationModel;

    /**
     * Starting at EPOCH lets the first accepted position pass the five-minute check and compute a
     * route at once.
     */
    private DateTime lastUpdateTime = DateTime.EPOCH;

    HereEtaUpdater(final Destination destination,
                   final ETAUpdateListener listener,
                   final MapSettingsRepository settingsRepository,
                   final PositioningService positioningService,
                   final MapEngineLifecycleObservable lifecycleObservable,
                   final TimeService timeService,
                   final DestinationConverterService destinationConverterService) {
        this.listener = listener;
        this.positioningService = positioningService;
        this.lifecycleObservable = lifecycleObservable;
        this.timeService = timeService;
        // Registered before destinationModel and the router exist, but onPositionChanged ignores
        // positions until the engine is initialized and coreRouter is set.
        this.positioningService.addListener(this);
        this.settingsRepository = settingsRepository;
        this.destinationModel = destinationConverterService.toDestinationModel(destination);
        initRouter();
    }

    @Override
    public void start() {
        // Equal consecutive coordinates are dropped and the first distinct one is skipped.
        // firstElement ends the chain after the next one, so the consumer gets at most one
        // coordinate, the second distinct position after start.
        this.coordinateSubject
                .distinctUntilChanged()
                .skip(1)
                .firstElement()
                .subscribe(new EtaCoordinateConsumer(this));
    }

    /**
     * Routes in DEFAULT connectivity without updating lastUpdateTime, so it does not restart the
     * five-minute throttle.
     */
    public static void calculateInitialRoute(HereEtaUpdater hereEtaUpdater, GeoCoordinate geoCoordinate) {
        hereEtaUpdater.calculateRoute(geoCoordinate, CoreRouter.Connectivity.DEFAULT);
    }

    @Override
    public void onPositionChanged(final DynamicMapPosition mapPosition) {
        if (lifecycleObservable.isInitialized()) {
            // Positions are dropped while the router reports busy, so lastCoordinate does not move
            // during a calculation.
            if ((coreRouter != null) && !coreRouter.isBusy()) {
                lastCoordinate = new GeoCoordinate(
                        mapPosition.getLatitude(),
                        mapPosition.getLongitude()
                );
                coordinateSubject.onNext(lastCoordinate);
                DateTime currentTime = this.timeService.getTime();
                // With lastUpdateTime at 10:00, positions at 10:04 and at exactly 10:05 are
                // skipped because isBefore is strict, and one at 10:05:01 triggers a route.
                if (this.lastUpdateTime.plus(updateInterval).isBefore(currentTime)) {
                    this.lastUpdateTime = currentTime;
                    // Passing DEFAULT also restores normal connectivity after an earlier offline
                    // retry, because calculateRoute sets it first.
                    calculateRoute(lastCoordinate, CoreRouter.Connectivity.DEFAULT);
                }
            }
        }
    }

    @Override
    public void stop() {
        // Stops new position-driven calculations, but one already started still calls
        // onCalculateRouteFinished and the listener.
        this.positioningService.detachListener(this);
    }

    @Override
    public void onProgress(int percentage) {
    }

    @Override
    public void onCalculateRouteFinished(@NonNull final List<RouteResult> list,
                                         @NonNull final RoutingError routingError) {
        // VIOLATES_OPTIONS counts as success as long as a result came back, and only the first
        // result is read, which matches setRouteCount(1).
        if ((routingError == RoutingError.NONE
                || routingError == RoutingError.VIOLATES_OPTIONS)
                && list.size() > 0) {
            // Whole-route durations in seconds, e.g. 900 with traffic and 720 without become 15
            // and 12 minutes.
            int travelTimeInSecondsWithTraffic = list.get(0).getRoute()
                    .getTtaIncludingTraffic(Route.WHOLE_ROUTE)
                    .getDuration();
            int travelTimeInSecondsWithoutTraffic = list.get(0).getRoute()
                    .getTtaExcludingTraffic(Route.WHOLE_ROUTE)
                    .getDuration();
            listener.onEtaChanged(
                    Duration.ofSeconds(travelTimeInSecondsWithTraffic),
                    Duration.ofSeconds(travelTimeInSecondsWithoutTraffic));
        } else if (routingError == RoutingError.NETWORK_COMMUNICATION
                && coreRouter.getConnectivity() != CoreRouter.Connectivity.OFFLINE) {
            // On a network error, retry the calculation once in offline mode
            coreRouter.setConnectivity(CoreRouter.Connectivity.OFFLINE);
            // The OFFLINE check bounds this to one retry, so a second network failure reaches
            // onEtaUnavailable. If lastCoordinate is still null, calculateRoute requests nothing
            // and no result follows.
            calculateRoute(lastCoordinate, CoreRouter.Connectivity.OFFLINE);
        } else {
            listener.onEtaUnavailable();
        }
    }

    private void calculateRoute(final GeoCoordinate currentCoordinate,
                                final CoreRouter.Connectivity connectivity) {
        // Connectivity is applied even when a coordinate is missing and no route is requested.
        coreRouter.setConnectivity(connectivity);
        // destinationCoordinate stays null until initRouter has run with the engine initialized.
        if ((currentCoordinate != null) && (destinationCoordinate != null)) {
            RoutePlan routePlan = new RoutePlan();
            routePlan.addWaypoint(new RouteWaypoint(currentCoordinate));
            routePlan.addWaypoint(new RouteWaypoint(destinationCoordinate));
            RouteOptions routeOptions = new RouteOptions();

            // Each setting may be null, and the options below choose a default for that case.
            Boolean priorizedDirtRoadDisabled = this.settingsRepository.getRoutingSettings().dirtRoadsDisabled().get();
            Boolean priorizedHighWayDisabledSettings = this.settingsRepository.getRoutingSettings().highwaysDisabled().get();
            Boolean priorizedTollRoadDisabledSettings = this.settingsRepository.getRoutingSettings().tollRoadsDisabled().get();

            // A null dirt-road setting disallows dirt roads, while a null highway or toll setting
            // allows them: dirtRoadsDisabled null gives false, highwaysDisabled null gives true.
            routeOptions.setTransportMode(RouteOptions.TransportMode.CAR)
                    .setRouteCount(1)
                    .setDirtRoadsAllowed((priorizedDirtRoadDisabled != null) && (!priorizedDirtRoadDisabled))
                    .setHighwaysAllowed((priorizedHighWayDisabledSettings == null) || (!priorizedHighWayDisabledSettings))
                    .setTollRoadsAllowed((priorizedTollRoadDisabledSettings == null) || (!priorizedTollRoadDisabledSettings))
                    .setRouteType(RouteOptions.Type.FASTEST);

            routePlan.setRouteOptions(routeOptions);
            // The router reports back to this object through onProgress and
            // onCalculateRouteFinished.
            coreRouter.calculateRoute(routePlan, this);
        }
    }

    private void initRouter() {
        // Before the engine is ready, the listener added here calls this method again when the
        // engine reports ready.
        if (!lifecycleObservable.isInitialized()) {
            lifecycleObservable.addInitListener(new MapEngineInitListenerAdapter() {
                @Override
                public void onEngineReady() {
                    initRouter();
                }
            });
        } else {
            // The coordinate and router are created only on this initialized path, so they are
            // null before it runs.
            destinationCoordinate = new GeoCoordinate(destinationModel.getLatitude(), destinationModel.getLongitude());
            coreRouter = new CoreRouter();
            DynamicPenalty dynamicPenalty = new DynamicPenalty();
            // Set once on the router, so this penalty applies to every calculation it makes.
            dynamicPenalty.setTrafficPenaltyMode(Route.TrafficPenaltyMode.OPTIMAL);
            coreRouter.setDynamicPenalty(dynamicPenalty);
        }

    }
}
