/*
 * Estimates travel time to a fixed destination with the HERE CoreRouter and reports it through a
 * RouteCallback. Positions from the PositionService drive the work: each accepted fix is published
 * to a subject, and a new calculation starts when the last one began more than five minutes
 * earlier. start() also arranges one extra calculation from a later distinct position. Routing
 * needs the map engine, so the router and destination coordinate are created only once the map is
 * ready. A network failure triggers one retry in offline mode.
 */
package eta.factory;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.library.common.model.destination.DestinationModel;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.DynamicPenalty;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.RoutingError;

import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;

import io.reactivex.Maybe;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.maybe.MaybeCallbackObserver;
import io.reactivex.subjects.PublishSubject;

import java.util.List;

import app.destination.DestinationMapper;
import app.destinationsearch.DestinationRouteController;
import app.destinationsearch.DestinationRouteController.RouteCallback;
import app.map.core.MapController;
import app.measure.Duration2;
import app.measure.TimePoint;
import app.position.speed.PositionObserver;
import app.position.speed.PositionService;

import sensor.SensorConfig;
import mapengine.AlertRouteProvider;

/**
 * Computes with the HERE router the travel time from the current position to a destination,
 * at most once per interval, and reports it to the given callback.
 */

public final class RouteCalculator implements DestinationRouteController, CoreRouter.Listener, PositionObserver {

    /**
     * A periodic calculation starts only when the last start time plus this interval is strictly
     * before the current time.
     */
    private final static Duration2 interval = Duration2.ofMinutes(5);

    /**
     * Hot subject: only positions published after start() subscribes reach that subscription.
     */
    private final PublishSubject<GeoCoordinate> positionSubject = PublishSubject.create();
    private final MapController settings;
    private final PositionService posService;
    private final MapSettingsRepository msetRepo;
    /**
     * Holds the latest accepted position, which the offline retry in onCalculateRouteFinished
     * reuses.
     */
    private GeoCoordinate nextPosition;

    private final DestinationModel dstModel;
    private GeoCoordinate dstTarget;

    private final SensorConfig timeSource;
    private final RouteCallback callback;

    /**
     * Because this starts at EPOCH, the first accepted position triggers a calculation once the
     * clock reads later than EPOCH plus the interval. After that, it holds the time the last
     * periodic calculation started.
     */
    private TimePoint nextTimePoint = TimePoint.EPOCH;

    /**
     * Null until initRouter finds the map ready. onPosition ignores positions while it is null.
     */
    private CoreRouter router;


    RouteCalculator(Destination target, RouteCallback callback, MapSettingsRepository msetRepo, PositionService posService, MapController mapSrv, SensorConfig timeSrc, DestinationMapper dmap) {
        this.callback = callback;
        this.posService = posService;
        this.settings = mapSrv;
        this.timeSource = timeSrc;
        // The observer is registered before the router may exist, so positions that arrive early
        // are skipped in onPosition.
        posService.addRawObserver(this);

        this.msetRepo = msetRepo;

        this.dstModel = dmap.toModel(target);
        // If the map is not ready, router and dstTarget stay null until the engine reports it is ready.
        initRouter();
    }

    private void calculate(GeoCoordinate src, CoreRouter.Connectivity connect) {
        // The router is non-null here, because positions reach this method only after onPosition
        // has checked it. Connectivity is set even when the null checks below skip the
        // calculation.
        router.setConnectivity(connect);
        if(src == null || dstTarget == null) return;

        RoutePlan plan = new RoutePlan();
        RouteWaypoint start = new RouteWaypoint(src);
        plan.addWaypoint(start);
        RouteWaypoint finish = new RouteWaypoint(dstTarget);
        plan.addWaypoint(finish);

        // A null avoid-highway or avoid-toll setting allows those roads. A null avoid-dirt-road
        // setting disallows dirt roads, which are allowed only when that setting is explicitly
        // false.
        Boolean unpaved = this.msetRepo.getSettings().getAvoidDirtRoad().get();
        Boolean motorway = this.msetRepo.getSettings().getAvoidHighway().get();
        Boolean toll = this.msetRepo.getSettings().getAvoidToll().get();

        RouteOptions opts = new RouteOptions();
        opts.setTransportMode(RouteOptions.TransportMode.CAR)
                .setRouteCount(1)
                .setDirtRoadsAllowed(unpaved != null && !unpaved)
                .setHighwaysAllowed(!(motorway != null && motorway))
                .setTollRoadsAllowed(!(toll != null && toll))
                .setRouteType(RouteOptions.Type.FASTEST);
        plan.setRouteOptions(opts);


        // This object is the listener, so the outcome arrives later in onCalculateRouteFinished.
        router.calculateRoute(plan, this);
    }

    private void initRouter() {
        if (settings.isMapReady()) {
            dstTarget = new GeoCoordinate(dstModel.getLatitude(), dstModel.getLongitude());
            router = new CoreRouter();
            DynamicPenalty penalty = new DynamicPenalty();
            penalty.setTrafficPenaltyMode(Route.TrafficPenaltyMode.OPTIMAL);
            router.setDynamicPenalty(penalty);
        } else {
            // While the map is not ready, initRouter runs again once the engine reports it is ready.
            settings.attach(new AlertRouteProvider() {
                @Override
                public final void registerNavigationListener() {
                    initRouter();
                }

                @Override
                public final void unregister() {
                }

                @Override
                public final void onMapEngineError(MapEngineError error) {
                }
            });
        }
    }


    /** Starts calculator flow.
     * A single calculation is run from the first distinct position
     * received after the current one.
     */
    @Override
    public final void start() {
        // distinctUntilChanged drops repeated coordinates, skip(1) drops the first distinct one,
        // and firstElement takes the next. For example, the positions A, A, B run one calculation
        // from B. Each start() call therefore runs at most one calculation, and errors go to
        // RxJava's default error consumer.
        Maybe<GeoCoordinate> firstChange = positionSubject.distinctUntilChanged()
                .skip(1)
                .firstElement();
        Consumer<GeoCoordinate> onChange = coordinate -> calculateFrom(this, coordinate);
        Consumer<Throwable> onError = Functions.ERROR_CONSUMER;
        Action onComplete = Functions.EMPTY_ACTION;
        firstChange.subscribe(new MaybeCallbackObserver<>(onChange, onError, onComplete));
    }

    /** Stops calculator flow by no longer listening to positions.
     */
    @Override
    public final void stop() {
        // Only the observer is removed, so a pending start() subscription gets no further
        // positions from this object.
        this.posService.removeRawObserver(this);
    }


    @Override
    public final void onPosition(DynamicMapPosition pos) {
        // Positions are dropped while the map is not ready, before the router exists, or while the
        // router is busy with a calculation.
        if (settings.isMapReady() && router != null && !router.isBusy()) {
                GeoCoordinate next = new GeoCoordinate(pos.getLatitude(), pos.getLongitude());
                nextPosition = next;
                positionSubject.onNext(next);

                TimePoint time = timeSource.getTime();
                TimePoint next1 = nextTimePoint;

                Duration2 calculationInterval = RouteCalculator.interval;

                // The interval is measured between start times, not finish times. For example, if
                // the last start was at minute 0, a fix at exactly minute 5 does not qualify. A
                // fix at 5:01 qualifies and moves nextTimePoint to 5:01.
                if (next1.plus(calculationInterval).isBefore(time)) {
                    nextTimePoint = time;
                    calculate(nextPosition, CoreRouter.Connectivity.DEFAULT);
                }
            }
    }


    @Override
    public final void onProgress(int i) {
    }

    @Override
    public final void onCalculateRouteFinished(List<RouteResult> results , RoutingError error) {
        // VIOLATES_OPTIONS still counts as usable, so a route that breaks the avoid settings still
        // reports times. Both durations are in seconds, with traffic first and without traffic
        // second.
        if ((error == RoutingError.NONE || error == RoutingError.VIOLATES_OPTIONS) && results.size() > 0) {
            int duration = results.get(0).getRoute().getTtaIncludingTraffic(Route.WHOLE_ROUTE).getDuration();
            int period = results.get(0).getRoute().getTtaExcludingTraffic(Route.WHOLE_ROUTE).getDuration();
            RouteCallback callback = this.callback;
            if (callback != null) callback.onRouteUpdated(Duration2.ofSeconds(duration), Duration2.ofSeconds(period));
        } else if (error == RoutingError.NETWORK_COMMUNICATION && this.router.getConnectivity() != CoreRouter.Connectivity.OFFLINE) {
            this.router.setConnectivity(CoreRouter.Connectivity.OFFLINE);
            calculate(nextPosition, CoreRouter.Connectivity.OFFLINE);
        } else {
            // Every other outcome, including an empty result list with no error, calls
            // onRouteStarted instead of onRouteUpdated.
            if (callback != null) callback.onRouteStarted();
        }
    }

    // Called from the subscription start() makes
    public static void calculateFrom(RouteCalculator calculator, GeoCoordinate coordinate) {
        calculator.calculate(coordinate, CoreRouter.Connectivity.DEFAULT);
    }
}
