/*
 * Watches the SDK's traffic reroutes during guidance and tells a TrafficReRouteListener when a
 * rerouted route saves enough time. The constructor registers with MapBusinessManager and the
 * engine lifecycle. Once the engine starts, it drops both registrations and subscribes to
 * navigation state. Each RUNNING state hooks it into the NavigationManager, and STOPPED unhooks it
 * and resets its fields. onTrafficRerouted compares the new traffic duration with the current one
 * against thresholds from RouteProfileConfiguration. The last accepted route and saving are kept,
 * so a listener added later is told at once.
 */
package com.fenlerix.coyote.maps.here.services.traffic;

import androidx.annotation.NonNull;

import com.fenlerix.coyote.maps.here.services.navigation.HereNavigationService;
import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.MapBusinessManager;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener;
import com.fenlerix.coyote.maps.services.listeners.TrafficReRouteListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateListener;
import com.fenlerix.coyote.maps.services.navigation.NavigationStateService;
import com.fenlerix.coyote.maps.services.reroute.TrafficRerouteService;
import com.fenlerix.coyote.services.valrilin.RouteProfileConfiguration;
import com.fenlerix.utils.commons.Duration;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.TrafficNotification;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteTta;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereTrafficRerouteService extends NavigationManager.TrafficRerouteListener
                                       implements TrafficRerouteService, MapEngineInitListener,
                                       NavigationStateListener, MapBusinessManager.MapBusinessListener {

    private final Logger logger = LoggerFactory.getLogger(HereTrafficRerouteService.class);

    private NavigationState navigationState;

    /**
     * Starts true and is set back to true on STOPPED; while false, every reroute is ignored.
     */
    private boolean bestEtaEnabled = true;
    /**
     * Set only when a reroute passes a threshold and cleared on STOPPED. lastDuration is read only
     * while lastRouteResult is non-null.
     */
    private RouteResult lastRouteResult;
    private Duration lastDuration;

    private final RouteProfileConfiguration routeProfileConfiguration;
    private final NavigationStateService navigationStateService;
    private final MapEngineLifecycleObservable lifecycleObservable;
    private MapBusinessManager<Map> mapBusinessManager;
    private TrafficReRouteListener listener;


    public HereTrafficRerouteService(RouteProfileConfiguration routeProfileConfiguration,
                                     NavigationStateService navigationStateService,
                                     MapEngineLifecycleObservable lifecycleObservable,
                                     MapBusinessManager<Map> mapBusinessManager) {
        this.routeProfileConfiguration = routeProfileConfiguration;
        this.navigationStateService = navigationStateService;
        this.lifecycleObservable = lifecycleObservable;
        this.mapBusinessManager = mapBusinessManager;

        // Both registrations last only until onEngineStarted or onEngineError removes them.
        mapBusinessManager.addListener(this);
        lifecycleObservable.addInitListener(this);
    }

    @Override
    public void addListener(TrafficReRouteListener listener) {
        this.listener = listener;
        // Replays the last accepted saving to the new listener. The cast means the listener must
        // be a HereNavigationService for this replay to work.
        if (lastRouteResult!=null && bestEtaEnabled) {
            HereNavigationService parentController = (HereNavigationService)listener;
            parentController.onTrafficReroute(this.lastDuration);
        }
    }

    @Override
    public Object getNativeTrafficReroute() {
        return this.lastRouteResult;
    }

    @Override
    public void setTrafficRerouteEnabled(boolean enabled) {
        this.bestEtaEnabled = enabled;
    }

    @Override
    public void onTrafficRerouteBegin(@NonNull TrafficNotification trafficNotification) {

        logger.debug("onTrafficRerouteBegin : " + trafficNotification);

    }

    @Override
    public void onTrafficRerouteFailed(@NonNull TrafficNotification trafficNotification) {
        logger.debug("onTrafficRerouteFailed : " + trafficNotification);
    }

    @Override
    public void onTrafficRerouted(RouteResult routeResult) {
        logger.debug("onTrafficRerouted : " + routeResult.hashCode());
        if (!bestEtaEnabled) {
            logger.debug("Don't notify best eta");
            return;
        }

        // Stays -1 unless navigation is RUNNING and the SDK returns a current TTA. With -1, no
        // non-negative minute key passes the comparison at 412, so nothing is reported.
        int originalDurationInSeconds = -1;
        if (this.navigationState == NavigationState.RUNNING) {
            RouteTta tta = NavigationManager.getInstance().getTta(Route.TrafficPenaltyMode.OPTIMAL, true);
            if (tta != null) {
                originalDurationInSeconds = tta.getDuration();
            }
        }

        Route route = routeResult.getRoute();
        RouteTta tta = route.getTtaIncludingTraffic(Route.WHOLE_ROUTE);
        if (tta == null) {
            // Without a traffic TTA for the new route there is nothing to compare, so the reroute
            // is ignored.
            return;
        }
        int durationInSeconds = tta.getDuration();
        // Guards the division below against a zero current duration.
        if (originalDurationInSeconds == 0) {
            return;
        }

        // Integer percentage saved. For example, a current 2400 s against a new 1800 s gives
        // 1800*100/2400 = 75, so the difference is 25.
        int percentageDifference = 100 - (int)(durationInSeconds * 100 / originalDurationInSeconds);
        // A reroute that is no faster, or is slower, is never reported.
        if (percentageDifference<=0) {
            return;
        }
        // Keys are minutes and values are the minimum percentage saved. In the map's iteration
        // order, the first key whose seconds are below the current duration decides, and the loop
        // stops there whether or not it notifies. With key 30 (1800 s) mapped to 10, a current
        // 2400 s and a difference of 25, the saving of 600 s is reported.
        java.util.Map<Integer, Integer> map = routeProfileConfiguration.getProfileMap();
        for (Integer timingMinute : map.keySet()) {
            int timingSeconds = timingMinute * 60;
            if (originalDurationInSeconds > timingSeconds) {
                if (percentageDifference >= map.get(timingMinute)) {
                    this.lastRouteResult = routeResult;
                    this.lastDuration = Duration.ofSeconds((long) originalDurationInSeconds - durationInSeconds);
                    this.listener.onTrafficReroute(this.lastDuration);
                }
                break;
            }
        }

        
    }

    @Override
    public void onEngineStarted() {
        // Both init registrations are dropped once the engine runs, and only then does navigation
        // state start being followed.
        lifecycleObservable.removeInitListener(this);
        mapBusinessManager.removeListener(this);

        navigationStateService.addListener(this);
    }

    @Override
    public void onEngineError(MapEngineError error) {
        // After an engine error the service unregisters without subscribing to navigation state,
        // so it never handles reroutes.
        lifecycleObservable.removeInitListener(this);
        mapBusinessManager.removeListener(this);
    }

    @Override
    public void onError() {
        // Leaving the NavigationManager stops reroute callbacks until navigation reaches RUNNING
        // again.
        NavigationManager.getInstance().removeTrafficRerouteListener(this);
    }

    @Override
    public void onReady() {}

    @Override
    public void onTrafficRerouteState(NavigationManager.TrafficRerouteListener.TrafficEnabledRoutingState state) {}

    @Override
    public void onNavigationStateChanged(NavigationState state) {
        // Stored so onTrafficRerouted knows whether to query the current route's TTA.
        this.navigationState = state;
        switch(state) {
            case RUNNING:
                // The NavigationManager gets only a weak reference, so this service must be held
                // strongly elsewhere to keep receiving reroutes.
                NavigationManager.getInstance().addTrafficRerouteListener(new WeakReference<NavigationManager.TrafficRerouteListener>(this));
                break;
            case STOPPED:
                // Resetting on stop re-enables reporting and forgets the route, so a listener
                // added later is not given a saving from an ended trip.
                this.bestEtaEnabled = true;
                this.lastRouteResult = null;
                NavigationManager.getInstance().removeTrafficRerouteListener(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void onNavigationEnded() {
        // Stops following navigation state; a new subscription happens only through
        // onEngineStarted.
        navigationStateService.removeListener(this);
    }

}
