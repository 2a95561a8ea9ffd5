/*
 * Runs the map SDK's engine, positioning, navigation and routing singletons under Robolectric to
 * check how HereMap and HereItinerary sit on them. Before each test, startEngine clears
 * positioning left over from an earlier test, grants location permission and waits for engine
 * init. After each test, stopEngine returns the positioning and navigation singletons to idle. One
 * test feeds an Android location fix and reads it back as the map centre; the other computes a car
 * route and measures it through HereItinerary.
 */
package com.fenlerix.coyote.maps.here.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.fenlerix.coyote.maps.here.model.itinerary.HereItinerary;
import com.fenlerix.coyote.maps.here.services.theme.MapThemeService;
import com.fenlerix.coyote.maps.services.MapBusinessManager;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.positioning.Position;
import com.fenlerix.coyote.services.destination.DefaultDestination;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.here.android.mpa.common.ApplicationContext;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapView;
import com.here.android.mpa.routing.CoreRouter;
import com.here.android.mpa.routing.RouteOptions;
import com.here.android.mpa.routing.RoutePlan;
import com.here.android.mpa.routing.RouteResult;
import com.here.android.mpa.routing.RouteWaypoint;
import com.here.android.mpa.routing.Router;
import com.here.android.mpa.routing.RoutingError;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * The map screen's map (HereMap on the engine's MapView) and its itineraries (HereItinerary), run
 * through the map SDK stand-in: the engine host hands the new map to the navigation manager, which
 * follows the device position; a route is computed between two points.
 */
@RunWith(RobolectricTestRunner.class)
public class MapScreenTest {

    private Application application;
    /**
     * Filled by the engine host when HereMap hands over its native map. A non-null value shows the
     * handover happened during construction.
     */
    private Map nativeMap;

    /** The engine host's side of the map: it receives the native map HereMap creates. */
    private final MapBusinessManager<Map> engineHost = new MapBusinessManager<Map>() {
        @Override
        public void initialize(Context context) {
        }

        // Attaching the map to the navigation manager is what lets its position-following mode
        // move this map.
        @Override
        public void setBusinessData(Map map) {
            nativeMap = map;
            NavigationManager.getInstance().setMap(map);
        }

        @Override
        public void addListener(MapBusinessListener mapListener) {
        }

        @Override
        public void removeListener(MapBusinessListener mapListener) {
        }
    };

    private final MapThemeService noTheme = new MapThemeService() {
        @Override
        public void applyTheme(Map map, boolean termin, MapConfigurationService.MapType mapType) {
        }

        @Override
        public void setDayTheme(Map map, boolean background) {
        }

        @Override
        public void setNightTheme(Map map, boolean background) {
        }

        @Override
        public void setAutoTheme(Map map, boolean background) {
        }
    };

    @Before
    public void startEngine() {
        application = RuntimeEnvironment.getApplication();
        PositioningManager.getInstance().stop(); // the map SDK outlives an earlier test's app in this JVM, with that app's location source
        // The stop and the cleared source both come before permission and init, so nothing from
        // the earlier app is live when the engine starts.
        PositioningManager.getInstance().setDataSource(null);
        // Fine location is granted on the Robolectric application before the engine starts,
        // because the first test starts GPS_NETWORK positioning.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // The init callback writes into a one-slot array. Idling the main looper delivers it, and
        // NONE is asserted before any test body runs.
        OnEngineInitListener.Error[] result = new OnEngineInitListener.Error[1];
        MapEngine.getInstance().init(new ApplicationContext(application), error -> result[0] = error);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(OnEngineInitListener.Error.NONE, result[0]);
    }

    @After
    public void stopEngine() {
        // Undoes each test's singleton state by stopping positioning, turning off map following
        // and detaching the map, so the next test starts without this test's map.
        PositioningManager.getInstance().stop();
        NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
        NavigationManager.getInstance().setMap(null);
    }

    @Test
    public void positionFromAndroidLocationIsTheMapCentre() {
        MapView mapView = new MapView(application);
        // Laying out the view gives it a 480 by 800 pixel size before HereMap is built on it.
        mapView.layout(0, 0, 480, 800);
        HereMap hereMap = new HereMap(mapView, engineHost, noTheme);
        assertNotNull(nativeMap);

        // POSITION mode makes the navigation manager re-centre the attached map on each position
        // it receives, and the centre check relies on this.
        NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.POSITION);
        PositioningManager.getInstance().start(PositioningManager.LocationMethod.GPS_NETWORK);

        LocationManager locationManager = (LocationManager) application.getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(48.8566);
        location.setLongitude(2.3522);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        // The shadow LocationManager delivers the fix to its listeners. Idling the main looper
        // then lets the fix reach positioning and then the map.
        shadowOf(locationManager).simulateLocation(location);
        shadowOf(Looper.getMainLooper()).idle();

        // The centre must match the fix to within 1e-9 degrees, so the fix has to pass through
        // unchanged.
        Position centre = hereMap.getCenter();
        assertEquals(48.8566, centre.getLatitude(), 1e-9);
        assertEquals(2.3522, centre.getLongitude(), 1e-9);
    }

    @Test
    public void routeBetweenTwoPointsHasTheLengthTheyImply() {
        // One degree of latitude along a meridian: 6,371,008.8 m * pi / 180 = 111,195 m.
        RoutePlan plan = new RoutePlan();
        // Both waypoints lie on longitude 5.0, so the route length is the one-degree meridian arc
        // worked out above.
        plan.addWaypoint(new RouteWaypoint(new GeoCoordinate(45.0, 5.0)));
        plan.addWaypoint(new RouteWaypoint(new GeoCoordinate(46.0, 5.0)));
        plan.setRouteOptions(new RouteOptions().setTransportMode(RouteOptions.TransportMode.CAR));

        List<RouteResult> results = new ArrayList<>();
        RoutingError[] error = new RoutingError[1];
        // The listener copies the results and the error out to the test and ignores progress
        // reports.
        new CoreRouter().calculateRoute(plan, new Router.Listener<List<RouteResult>, RoutingError>() {
            @Override
            public void onProgress(int percentage) {
            }

            @Override
            public void onCalculateRouteFinished(List<RouteResult> routeResults, RoutingError routingError) {
                results.addAll(routeResults);
                error[0] = routingError;
            }
        });
        // The route result arrives only once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(RoutingError.NONE, error[0]);
        assertEquals(1, results.size());
        // The destination repeats the second waypoint, and route-1 is only an identifier.
        // getMeters is compared with the integer 111195, so the length must come out as exactly
        // that whole number.
        HereItinerary itinerary = new HereItinerary(results.get(0),
                new DefaultDestination(null, PositionHelper.createPosition(46.0, 5.0)), "route-1");
        assertEquals(111195, itinerary.getDistance().getMeters());
    }
}
