/*
 * Checks that the detail displayer, once resumed, picks up a map announced through the lifecycle
 * dispatcher and passes that same map on when it focuses a route choice. Every collaborator is a
 * dynamic proxy whose only recorded behaviour is capturing the third argument of focusRouteChoice
 * into a shared one-slot array. The test resumes, announces the map, replaces alerts with an empty
 * list, and then compares the captured map by identity.
 */
package com.fenlerix.coyote.maps.here.services.mapdetail;

import static org.junit.Assert.assertSame;

import app.guidance.icons.GuidanceIconSet;
import app.map.core.MapLifecycleDispatcher;
import app.map.display.MapAlertDisplay;
import app.route2.RouteSingleProvider;

import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.services.destination.Destination;

import java.lang.reflect.Proxy;
import java.util.Collections;

import map2.MapController;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * HereMapDetailDisplayer: while resumed it follows the map's creation, so route choices are
 * focused on the map that exists.
 */
@RunWith(RobolectricTestRunner.class)
public class HereMapDetailDisplayerTest {

    /**
     * One-slot holder shared by all stubs; it stays null unless some stub receives a
     * focusRouteChoice call.
     */
    private final Object[] focusedMap = new Object[1];

    @SuppressWarnings("unchecked")
    private <T> T stub(Class<T> type) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            if (method.getName().equals("focusRouteChoice")) {
                focusedMap[0] = args[2];
            }
            // A primitive boolean result answers false, because a null there would fail on
            // unboxing; every other method answers null.
            return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
        });
    }

    @Test
    public void aMapCreatedWhileResumedIsUsed() {
        MapLifecycleDispatcher dispatcher = new MapLifecycleDispatcher();
        HereMapDetailDisplayer displayer = new HereMapDetailDisplayer(stub(Destination.class), stub(MapAlertDisplay.class),
                stub(MapConfigurationService.class), dispatcher, stub(HereMapDetailService.class),
                stub(GuidanceIconSet.class), stub(RouteSingleProvider.class));
        MapController map = stub(MapController.class);

        // Resuming comes before the map is created, which is the order this test covers.
        displayer.resume();
        dispatcher.notifyMapCreated(map);
        displayer.replaceAlerts(0, Collections.emptyList());

        assertSame(map, focusedMap[0]);
    }
}
