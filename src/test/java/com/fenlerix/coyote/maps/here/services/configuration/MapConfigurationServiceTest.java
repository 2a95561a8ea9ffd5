/*
 * Checks HereMapConfigurationService against a provider that returns five distinct configuration
 * objects, so assertSame shows which provider method the current map type selected. JUnit builds a
 * fresh instance for each test, so every test starts with a new service. setMapType drives both
 * the selected configuration and the type listeners. The centre offset and the configuration
 * listeners are checked on their own.
 */
package com.fenlerix.coyote.maps.here.services.configuration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.graphics.PointF;

import com.fenlerix.coyote.maps.services.configuration.MapConfiguration;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationProvider;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.maptype.MapTypeDispatcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The map configuration service: which configuration each map type shows, who hears of type
 * changes, and where the map is centred.
 */
@RunWith(RobolectricTestRunner.class)
public class MapConfigurationServiceTest {

    /**
     * Five separate instances that alternate between two configuration classes, so identity, not
     * type, tells them apart.
     */
    private final MapConfiguration ccp = new CompassMapConfiguration();
    private final MapConfiguration search = new FavoriteMapConfiguration();
    private final MapConfiguration route = new CompassMapConfiguration();
    private final MapConfiguration fallback = new FavoriteMapConfiguration();
    private final MapConfiguration current = new CompassMapConfiguration();

    private final HereMapConfigurationService service = new HereMapConfigurationService(new MapConfigurationProvider() {
        @Override public MapConfiguration getDefaultConfiguration() { return fallback; }
        @Override public MapConfiguration getCurrentConfiguration() { return current; }
        @Override public MapConfiguration getCcpConfiguration() { return ccp; }
        @Override public MapConfiguration getSearchConfiguration() { return search; }
        @Override public MapConfiguration getRouteConfiguration() { return route; }
    });

    @Test
    public void eachMapTypeShowsItsConfiguration() {
        // Before any setMapType the CCP configuration is chosen. FAVORITE then gives search,
        // ROUTE_CHOICE gives route, EXTERNAL gives the default, and COMPASS gives the current
        // configuration.
        assertSame(ccp, service.getConfiguration());
        service.setMapType(MapConfigurationService.MapType.FAVORITE);
        assertSame(search, service.getConfiguration());
        service.setMapType(MapConfigurationService.MapType.ROUTE_CHOICE);
        assertSame(route, service.getConfiguration());
        service.setMapType(MapConfigurationService.MapType.EXTERNAL);
        assertSame(fallback, service.getConfiguration());
        service.setMapType(MapConfigurationService.MapType.COMPASS);
        assertSame(current, service.getConfiguration());
    }

    @Test
    public void listenersHearTheCurrentTypeThenOnlyRealChanges() {
        List<MapConfigurationService.MapType> heard = new ArrayList<>();
        MapTypeDispatcher.MapTypeListener listener = heard::add;
        // The same listener is added twice. The three expected entries cover these additions, the
        // NAV and COMPASS changes and the reset. FAVORITE is set after a single removal and is not
        // heard at all.
        service.addListener(listener);
        service.addListener(listener);
        service.setMapType(MapConfigurationService.MapType.NAV);
        service.setMapType(MapConfigurationService.MapType.COMPASS);
        service.reset();
        service.removeListener(listener);
        service.setMapType(MapConfigurationService.MapType.FAVORITE);

        List<MapConfigurationService.MapType> expected = new ArrayList<>();
        expected.add(MapConfigurationService.MapType.NAV);
        expected.add(MapConfigurationService.MapType.COMPASS);
        expected.add(MapConfigurationService.MapType.COMPASS);
        assertEquals(expected, heard);
    }

    @Test
    public void anExplicitCentreWinsUntilReleased() {
        service.setMapType(MapConfigurationService.MapType.COMPASS);
        // The configuration is read for COMPASS before the offset is read, and the expected
        // default offset is then the point (0.5, 0.95).
        service.getConfiguration();
        assertEquals(new PointF(0.5f, 0.95f), service.getCenterOffset());

        // An explicit offset replaces that default until release, which brings (0.5, 0.95) back.
        service.setCenterOffset(new PointF(0.2f, 0.3f));
        assertEquals(new PointF(0.2f, 0.3f), service.getCenterOffset());

        service.release();
        assertEquals(new PointF(0.5f, 0.95f), service.getCenterOffset());
    }

    @Test
    public void cleaningTheMapTakesTheRouteMarkerOff() {
        int[] removed = {0};
        // The first initialize runs with no configuration listener registered, so the single count
        // comes from the second call.
        service.initialize();
        // addListener also accepts type listeners, so the cast picks the configuration-listener
        // overload for this no-argument lambda.
        service.addListener((MapConfigurationService.MapConfigurationListener) () -> removed[0]++);
        service.initialize();
        assertEquals(1, removed[0]);
    }
}
