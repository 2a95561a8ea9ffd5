/*
 * Draws alerts from two sources as POIs: around alerts from AroundAlertService, kept in
 * latestAlerts, and alerts along the current route, kept in currentAlerts. Setting or computing a
 * route, or a live-zone count change, sends the route points to the route events dispatcher with
 * this controller as the callback. Received batches run through a serial AsyncTask that filters
 * them by the display setting. Each source calls refreshAlerts with both lists, which rebuilds
 * elements for every alert, merges them into the base registry and drops POIs whose alerts are
 * gone. Route and around-alert listeners are registered only in GUIDANCE mode, while the live-zone
 * listener is always registered.
 */
package com.fenlerix.coyote.maps.here.services.alerts;

import android.content.Context;
import android.os.AsyncTask;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.gesture.MapGestureDispatcher;
import com.fenlerix.coyote.maps.services.listeners.RouteListener;
import com.fenlerix.coyote.maps.services.marker.PoiElement;
import com.fenlerix.coyote.maps.services.marker.PoiOnMap;
import com.fenlerix.coyote.maps.services.route.RouteDispatcher;
import com.fenlerix.coyote.maps.services.zoom.MapZoomLevelManager;
import com.fenlerix.coyote.maps.views.mappopup.PoiMapGenerator;
import com.fenlerix.coyote.services.alerting.AroundAlertEvent;
import com.fenlerix.coyote.services.alerting.GeometryData;
import com.fenlerix.coyote.services.alertingprofile.map.AlertMapProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.valrilin.AlertsEventsFromRouteDispatcher;
import com.fenlerix.coyote.services.valrilin.AroundAlertService;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.library.common.listener.alert.AlertLiveZoneCountDispatcher;
import com.fenlerix.library.common.listener.alert.LiveZonesCountListener;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.routing.Route;
import com.rennorex.location.LatLon;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import java8.util.function.Predicate;
import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

/**
 * Handles the alert POIs shown on a route map: the around alerts and the alerts along the current route.
 */
public class GuidanceHereMapPoiController extends AbstractMapPoiController implements RouteListener, LiveZonesCountListener, AlertsEventsFromRouteDispatcher.AlertsEventsFromRouteCallback<AroundAlertEvent>, AroundAlertService.AroundAlertListener {
    public static final int DEFAULT_INDEX = 0;

    private AlertLiveZoneCountDispatcher liveZoneDispatcher;
    private Route route = null;
    private final RouteDispatcher routeDispatcher;
    /**
     * Route alerts from the last processed batch, after the display filter.
     */
    private ArrayList<AroundAlertEvent> currentAlerts = new ArrayList<>();
    /**
     * Copy of the last AroundAlertService list, so later changes to the caller's list do not
     * affect it.
     */
    private ArrayList<AroundAlertEvent> latestAlerts = new ArrayList<>();
    /**
     * Kept here because the base class holds its own references privately.
     */
    private final MapSettingsRepository settingsRepository2;
    private final AlertMapProfileRepository profileRepository2;

    private AlertsEventsFromRouteDispatcher routeEventsDispatcher;
    private AroundAlertService aroundAlertService;


    public GuidanceHereMapPoiController(Context context,
                                        DelayedTaskService delayedTaskService,
                                        MapZoomLevelManager zoomManager,
                                        MapGestureDispatcher gestureDispatcher,
                                        RouteDispatcher routeDispatcher,
                                        MapSettingsRepository settingsRepository,
                                        AlertLiveZoneCountDispatcher liveZoneDispatcher,
                                        CountryServerUpdateService countryUpdateService,
                                        DisplayTypeMode displayMode,
                                        AlertMapProfileRepository profileRepository2,
                                        PoiMapGenerator poiMapGenerator,
                                        AlertsEventsFromRouteDispatcher routeEventsDispatcher,
                                        AroundAlertService aroundAlertService) {
        super(context, displayMode,
                delayedTaskService,
                zoomManager,
                gestureDispatcher,
                countryUpdateService,
                profileRepository2,
                poiMapGenerator,
                settingsRepository);

        this.profileRepository2 = profileRepository2;
        this.settingsRepository2 = settingsRepository;
        this.routeDispatcher = routeDispatcher;
        this.liveZoneDispatcher = liveZoneDispatcher;
        this.routeEventsDispatcher = routeEventsDispatcher;
        this.aroundAlertService = aroundAlertService;
    }

    /**
     * Merges list1 and list2: for [A, B] and [B, C] it yields [A, B, C], using equals to skip
     * list2 events already in list1. Then, while active and holding the POI lock, each event
     * becomes one PoiElement per geometry. Each element carries the event's confirmation count,
     * jam time, distance, timestamp and speed limit.
     */
    private void refreshAlerts(List<AroundAlertEvent> list1, List<AroundAlertEvent> list2) {
        ArrayList<AroundAlertEvent> alerts = new ArrayList<>(list1);
        alerts.addAll(StreamSupport.stream(list2)
                .filter(new Predicate<AroundAlertEvent>() {
                    public boolean test(AroundAlertEvent event) {
                        return !alerts.contains(event);
                    }
                })
                .collect(Collectors.toList()));

        synchronized (poisById) {
            if (active) {
                Vector<String> remainingIds = new Vector<>();
                for (AroundAlertEvent event : alerts) {
                    String id = event.getId();
                    PoiOnMap poiOnMap = poisById.get(id);
                    // in case of update, we have to retrieve and update POI element
                    // in case of add, PoiElement is new
                    ArrayList<PoiElement> poiElements = new ArrayList<>();
                    HashMap<PoiElement, GeometryData> poiElementsMap = new HashMap<>();
                    List<GeometryData> geometries = event.getGeometries();
                    for (GeometryData geo : geometries) {
                        // update model by retrieving elements
                        PoiElement poiElement = new PoiElement();
                        PoiElement.PoiElementInfo info = new PoiElement.PoiElementInfo();
                        info.setRank(event.getConfirmationNumber());
                        info.setDuration(event.getRemainingTimeInJam());
                        info.setDistance(event.getDistanceToEnd());
                        info.setTimestamp(event.getLastConfirmationDate());
                        info.setSpeed(SpeedLimitHelper.findSpeedLimit(profileRepository2, event, geo));
                        poiElement.setInfo(info);
                        // The priority must be set before applyProfile, which looks up the profile
                        // by it.
                        poiElement.setPriority(geo.getUserRestitutionId());

                        // apply profile
                        applyProfile(poiElement, event.getType());

                        poiElements.add(poiElement);
                        // Pairs each element with its geometry for the generator.
                        poiElementsMap.put(poiElement, geo);

                    }
                    // addPois appends the id to remainingIds, so removePoisNotIn keeps this POI.
                    addPois(id, event.getType(), poiElements, poiOnMap, poiElementsMap, remainingIds);
                }

                // Remove all markers not in Ids list
                removePoisNotIn(remainingIds);
            }
        }
    }

    /**
     * checkDependencies runs first, and in this class it removes every POI from the map and
     * empties the registry, so each request starts from a blank map. The request is sent only when
     * the controller is started, bound to a map and has a route.
     */
    private void requestRouteAlerts() {
        checkDependencies();
        if (active && map != null && route != null) {
            List<GeoCoordinate> routeGeometry = route.getRouteGeometry();

            int coordCount = 1000;
            ArrayList<LatLon> points = new ArrayList<>();
            // Converts each route geometry point to LatLon, keeping the route order.
            for (GeoCoordinate point : routeGeometry) {
                LatLon coyotePoint = new LatLon(point.getLatitude(), point.getLongitude());
                points.add(coyotePoint);
            }
            int pageCount = (points.size() + coordCount) / coordCount;
            List<LatLon>[] allPages = new List[pageCount];
            int k = 0;
            for (int i = 0; i < pageCount; i++) {
                allPages[i] = new ArrayList<>();
                for (int j = 0; j < coordCount && k < points.size(); k++, j++) {
                    LatLon coyotePoint = points.get(k);
                    allPages[i].add(coyotePoint);
                }
                k--;
            }

            // Sends the full point list, with this controller as the callback.
            routeEventsDispatcher.dispatchRouteAlertEvents(points, this);
        }
    }

    @Override
    public void onRouteComputed(Object route) {
        // The untyped route is cast to Route. A null route clears all POIs through
        // checkDependencies; otherwise route alerts are requested.
        this.route = (Route) route;
        if (this.route == null) {
            checkDependencies();
        } else {
            requestRouteAlerts();
        }
    }

    @Override
    public void onAroundAlertsChanged(List<AroundAlertEvent> alerts) {
        // Copies the list, then rebuilds together with the last route batch.
        latestAlerts = new ArrayList<>(alerts);
        refreshAlerts(currentAlerts, latestAlerts);
    }

    /**
     * Processes a route alert batch off the main thread. Batches are queued on SERIAL_EXECUTOR, so
     * they run one after another in order of arrival.
     */
    private class PoiLoadTask extends AsyncTask {
        PoiLoadTask() {
        }

        @Override
        protected Object doInBackground(Object... args) {
            List<AroundAlertEvent> list;
            if (args != null && args.length != 0) {
                list = (List<AroundAlertEvent>) args[0];
                ArrayList<AroundAlertEvent> alerts = new ArrayList<>();
                Boolean filterAlerts = GuidanceHereMapPoiController.this.settingsRepository2.getMapSettings().getAlertsDisplaySetting().get();
                // Filtering applies only in GUIDANCE mode when the alerts display setting is
                // false: the batch is then dropped and currentAlerts becomes empty. A null setting
                // keeps every alert.
                if ((filterAlerts == null ? false : !filterAlerts) && DisplayTypeMode.GUIDANCE == GuidanceHereMapPoiController.this.displayMode) {
                    for (AroundAlertEvent element : list) {
                        // no event is kept in this case
                    }
                } else {
                    alerts.addAll(list);
                }
                // currentAlerts is replaced and the POIs rebuilt on the background thread, under
                // the lock taken in refreshAlerts.
                currentAlerts = alerts;
                refreshAlerts(currentAlerts, latestAlerts);
            } else {
                list = null;
            }
            // Returning null for a missing argument makes onPostExecute skip its cleanup.
            return list;
        }

        @Override
        protected void onPostExecute(Object list) {
            // On the main thread, keeps only POIs whose ids appear in either list and re-adds
            // their map objects.
            List<AroundAlertEvent> alerts = (List<AroundAlertEvent>) list;
            if (alerts != null) {
                ArrayList<String> ids = new ArrayList<>();
                for (AroundAlertEvent o : currentAlerts) {
                    ids.add(o.getId());
                }
                for (AroundAlertEvent o : latestAlerts) {
                    ids.add(o.getId());
                }
                removePoisNotIn(ids);
            }
        }
    }

    /**
     * The list is wrapped in an array so the task's varargs receive it as args[0].
     */
    @Override
    public void onAlertEventsReceived(List<AroundAlertEvent> alerts) {
        // process the batch request in a non blocking way
        new PoiLoadTask().executeOnExecutor(AsyncTask.SERIAL_EXECUTOR, new List[]{alerts});
    }

    @Override
    protected void checkDependencies() {
        super.checkDependencies();
        removeAllPois();
        clearPois();
    }

    @Override
    public synchronized void start2(Map map) {
        if (!active) {
            super.start2(map);
            aroundAlertService.start();
            // Add recalculation on Route change
            if (displayMode == DisplayTypeMode.GUIDANCE) {
                routeDispatcher.addListener(this);
                aroundAlertService.addListener(this);
            }
            // Add recalculation on Live Zone count change
            liveZoneDispatcher.addAlertLiveZoneCountListener(this);

        }
    }

    @Override
    public synchronized void stop2() {
        if (active) {
            super.stop2();
            aroundAlertService.stop();
            if (displayMode == DisplayTypeMode.GUIDANCE) {
                routeDispatcher.removeListener(this);
                aroundAlertService.removeListener(this);
            }
            liveZoneDispatcher.removeAlertLiveZoneCountListener(this);
        }
    }

    @Override
    public void onLiveZonesCountChanged(int count) {
        requestRouteAlerts();
    }

    /**
     * Same as onRouteComputed, for callers that hold a typed Route.
     */
    public void setRoute(Route route) {
        this.route = route;
        if (route == null) {
            checkDependencies();
        } else {
            requestRouteAlerts();
        }
    }
}
