/*
 * Keeps one destination's ETA current by routing from the device position as location broadcasts
 * arrive. The constructor registers for those broadcasts, converts the destination and prepares a
 * CoreRouter, or hands that to RouterReadyCallback while the HERE engine is not ready.
 * onLocationChanged throttles requests by distance moved and time elapsed. The router reports back
 * through onCalculateRouteFinished, which passes traffic and free-flow durations to the listener
 * or signals an error. stop unregisters the receiver.
 */
package com.fenlerix.android.jump.service.eta;

import com.lordevia.application.TimeManager;
import com.fenlerix.android.app.CoyoteLocalBroadcastManager;
import com.fenlerix.android.app.broadcast.LocationBroadcastReceiver;
import com.fenlerix.android.broadcast.CustomBroadcastReceiver;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.android.jump.service.DestinationConverter;
import com.fenlerix.android.jump.service.here.CoyoteHereManager;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingErrorEnum;
import com.fenlerix.android.tracking.TrackingJobEnum;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.destination.ETAUpdater;
import com.fenlerix.coyote.services.destination.ETAUpdater.ETAUpdateListener;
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
import com.rennorex.location.Location;
import com.rennorex.location.Utils;

import java.util.List;

public class HereEtaUpdater implements LocationBroadcastReceiver.ILocationChanged, ETAUpdater, CoreRouter.Listener  {

    private final CoyoteHereManager hereManager;
    private CustomBroadcastReceiver locationReceiver;
    private CoyoteLocalBroadcastManager broadcastManager;
    private ICoyoteSettings settings;
    private DestinationModel destinationModel;
    private GeoCoordinate destinationCoordinate;
    /**
     * Position of the last distance-triggered request. It is null until the first usable location
     * arrives, so that location always counts as moved.
     */
    private Location lastLocation = null;
    /**
     * Time of the last route request in TimeManager.now units. Zero lets the first update pass the
     * elapsed-time check.
     */
    private long lastUpdateTime = 0;
    private CoreRouter router;
    private ETAUpdateListener listener;

    HereEtaUpdater(Destination destination, ETAUpdateListener listener, CoyoteLocalBroadcastManager broadcastManager, ICoyoteSettings settings, CoyoteHereManager hereManager) {
        this.listener = listener;
        this.hereManager = hereManager;
        this.locationReceiver = new LocationBroadcastReceiver(this);
        this.broadcastManager = broadcastManager;
        broadcastManager.registerReceiver(this.locationReceiver, LocationBroadcastReceiver.getIntentFilter());
        this.settings = settings;
        this.destinationModel = DestinationConverter.toDestinationModel(destination);
        initRouter();
    }

    /**
     * destinationCoordinate and router stay null until the HERE engine is ready, and
     * onLocationChanged ignores updates while router is null.
     */
    void initRouter() {
        if (hereManager.isReady()) {
            destinationCoordinate = new GeoCoordinate(destinationModel.getLatitude(), destinationModel.getLongitude());
            router = new CoreRouter();
            DynamicPenalty dynamicPenalty = new DynamicPenalty();
            dynamicPenalty.setTrafficPenaltyMode(Route.TrafficPenaltyMode.OPTIMAL);
            router.setDynamicPenalty(dynamicPenalty);
        } else {
            hereManager.addMapEngineInitListener(new RouterReadyCallback(this));
        }
    }

    @Override
    public void stop() {
        broadcastManager.unregisterReceiver(locationReceiver);
    }

    @Override
    public void onCalculateRouteFinished(List<RouteResult> list, RoutingError error) {
        // Only the first result is read, and its route is timed twice: with optimal traffic
        // penalty for the traffic ETA and with penalties disabled for the free-flow ETA, both
        // passed as seconds.
        if (error == RoutingError.NONE && list.size() > 0) {
            int traffic = list.get(0).getRoute().getTta(Route.TrafficPenaltyMode.OPTIMAL, 268435455).getDuration();
            int freeflow = list.get(0).getRoute().getTta(Route.TrafficPenaltyMode.DISABLED, 268435455).getDuration();
            listener.onETAUpdated(Duration.ofSeconds(traffic), Duration.ofSeconds(freeflow));
        }
        else {
            // An empty result list with no routing error also counts as a failure. The job end is
            // tracked in both branches.
            Tracker.getInstance().trackJobError(TrackingJobEnum.GUIDANCE_GET_ETA, TrackingErrorEnum.GET_ETA_ERROR, null);
            listener.onETAError();
        }
        Tracker.getInstance().trackJobEnd(TrackingJobEnum.GUIDANCE_GET_ETA);
    }

    @Override
    public void onProgress(int i) {

    }

    /**
     * Location changed listener, triggers router recompute if needed
     * @param location rennorex location
     */
    @Override
    public final void onLocationChanged(Location location) {
        // Updates are dropped while a calculation is running, so at most one request is in flight
        // per updater.
        if (location == null || !hereManager.isReady() || router == null || router.isBusy()) {
            // ignore location updates until we are ready
            return;
        }
        boolean updateLocation = false;
        // A move of at least 3000, as measured by Utils.distanceBetween from the last
        // distance-triggered position, forces a request regardless of time.
        if (lastLocation == null || location == null || Utils.distanceBetween(lastLocation, location) >= 3000d) {
            updateLocation = true;
        }
        GeoCoordinate coordinate = new GeoCoordinate(location.getLatitude(), location.getLongitude());
        long time = TimeManager.now();
        // Otherwise a request goes out once more than 1000*300 = 300000 TimeManager units have
        // passed. With lastUpdateTime 1000000, the next time-based request needs a time above
        // 1300000. The timestamp is reset even when there is no destination coordinate.
        if ( (lastUpdateTime + (1000*300l)<time) || updateLocation) {
            lastUpdateTime = time;
            if (destinationCoordinate != null) {
                RoutePlan routePlan = new RoutePlan();
                routePlan.addWaypoint(new RouteWaypoint(coordinate));
                routePlan.addWaypoint(new RouteWaypoint(destinationCoordinate));
                RouteOptions routeOptions = new RouteOptions();
                // Each setting inverts an avoid flag. By default dirt roads are avoided, while
                // highways and toll roads are allowed.
                routeOptions.setTransportMode(RouteOptions.TransportMode.CAR)
                        .setRouteCount(1)
                        .setDirtRoadsAllowed(!settings.getBoolean("avoid_dirtroad", true))
                        .setHighwaysAllowed(!settings.getBoolean("avoid_highway", false))
                        .setTollRoadsAllowed(!settings.getBoolean("avoid_toll", false))
                        .setRouteType(RouteOptions.Type.FASTEST);
                routePlan.setRouteOptions(routeOptions);
                router.calculateRoute(routePlan, HereEtaUpdater.this);
            }
        }
        // lastLocation moves only on distance triggers, so time-based requests keep measuring
        // distance from the older point.
        if (updateLocation) {
            lastLocation = location;
        }
    }
}
