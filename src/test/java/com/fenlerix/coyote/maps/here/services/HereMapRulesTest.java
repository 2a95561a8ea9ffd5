/*
 * Exercises three parts of the map services with inert collaborators. The first is a HereMap over
 * a Robolectric MapView, whose gesture dispatcher reports marker taps. The second is a reverse
 * geocoder given an engine whose readiness the test chooses, and the third is the description text
 * of road options. The engine host and theme service do nothing, so only HereMap's own marker
 * bookkeeping decides what a tap yields. The geocode tests record whether the callback was called
 * and with what.
 */
package com.fenlerix.coyote.maps.here.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.fenlerix.coyote.commons.Address;
import com.fenlerix.coyote.maps.here.services.geocode.HereGeoCodeReverser;
import com.fenlerix.coyote.maps.here.services.gesture.HereMapGestureListenerDispatcher;
import com.fenlerix.coyote.maps.here.services.mapmarker.HereMapMarker;
import com.fenlerix.coyote.maps.here.services.theme.MapThemeService;
import com.fenlerix.coyote.maps.services.MapBusinessManager;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineLifecycleObservable;
import com.fenlerix.coyote.maps.services.listeners.MapEngineInitListener;
import com.fenlerix.coyote.maps.services.marker.MapMarker;
import com.fenlerix.coyote.navigation.RoadOptions;
import com.fenlerix.coyote.navigation.RoadOptionsExtensionsKt;
import com.fenlerix.coyote.services.position.PositionHelper;
import com.here.android.mpa.common.ViewObject;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapView;

import io.reactivex.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Rules the map services rest on: a tapped native marker comes back as the app's marker (and a
 * removed one no longer does), a reverse geocode answers null when the engine is not ready or finds
 * no address, and road options are described by their allowed kinds.
 */
@RunWith(RobolectricTestRunner.class)
public class HereMapRulesTest {

    /**
     * An engine host with no effect: HereMap may hand it the native map and listeners, but none of
     * them are kept.
     */
    private final MapBusinessManager<Map> engineHost = new MapBusinessManager<Map>() {
        @Override
        public void initialize(Context context) {
        }

        @Override
        public void setBusinessData(Map map) {
        }

        @Override
        public void addListener(MapBusinessListener mapListener) {
        }

        @Override
        public void removeListener(MapBusinessListener mapListener) {
        }
    };

    /**
     * A theme service whose calls do nothing, so the map is never styled here.
     */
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

    /**
     * Builds a lifecycle whose isInitialized returns the fixed flag. Listener registration is
     * ignored, so no later init notice can change that answer.
     */
    private static MapEngineLifecycleObservable engine(boolean initialized) {
        return new MapEngineLifecycleObservable() {
            @Override
            public boolean isInitialized() {
                return initialized;
            }

            @Override
            public void addInitListener(MapEngineInitListener listener) {
            }

            @Override
            public void removeInitListener(MapEngineInitListener listener) {
            }
        };
    }

    @Test
    public void tappedNativeMarkerIsTheAppMarkerUntilRemoved() {
        HereMap hereMap = new HereMap(new MapView(RuntimeEnvironment.getApplication()), engineHost, noTheme);
        // The dispatcher is wired into the map before the marker is added and before any taps are
        // observed.
        HereMapGestureListenerDispatcher gestures = new HereMapGestureListenerDispatcher(null);
        hereMap.setGestureListenerDispatcher(gestures);
        HereMapMarker marker = new HereMapMarker();
        marker.setPosition(PositionHelper.createPosition(43.6, 1.44));
        hereMap.addMarker(marker);
        TestObserver<MapMarker> taps = gestures.observeMarkerTaps().test();

        // The selection holds the marker's native object, the form the map engine reports, which
        // HereMap has to map back to the app marker.
        List<ViewObject> selected = new ArrayList<>(Collections.singletonList(marker.getHereMarker()));
        // onMapObjectsSelected is expected to return false even when it recognises the marker, and
        // the tap is published once, carrying the app marker.
        assertFalse(hereMap.onMapObjectsSelected(selected));
        taps.assertValues(marker);

        // Once the marker is removed, the same native object no longer matches, so the tap count
        // stays at one.
        hereMap.removeMarker(marker);
        hereMap.onMapObjectsSelected(selected);
        taps.assertValueCount(1);
    }

    @Test
    public void reverseGeocodeAnswersNullBeforeTheEngineIsReady() {
        // The array starts with a non-null address, so assertNull proves the callback wrote null.
        // The boolean flag tells a null answer apart from no answer at all.
        Address[] found = {new Address("x", "", "", null, null)};
        boolean[] answered = new boolean[1];
        // With the engine not ready, the callback has already run when the call returns, because
        // the asserts follow without idling any looper.
        new HereGeoCodeReverser(engine(false)).reverseGeoCode(PositionHelper.createPosition(43.6, 1.44), address -> {
            answered[0] = true;
            found[0] = address;
        });
        assertTrue(answered[0]);
        assertNull(found[0]);
    }

    @Test
    public void reverseGeocodeWithoutAddressDataAnswersNull() {
        Address[] found = {new Address("x", "", "", null, null)};
        boolean[] answered = new boolean[1];
        new HereGeoCodeReverser(engine(true)).reverseGeoCode(PositionHelper.createPosition(43.6, 1.44), address -> {
            answered[0] = true;
            found[0] = address;
        });
        // With the engine ready, the answer arrives only after the main looper's queued work runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(answered[0]);
        assertNull(found[0]);
    }

    @Test
    public void roadOptionsAreDescribedByTheKindsAllowed() {
        // The first flag alone yields dirt_road_allowed, the second and third together yield
        // toll-highway_allowed, and with no flag set the description is none.
        assertEquals("toll-highway_allowed", RoadOptionsExtensionsKt.toDescription(new RoadOptions(false, true, true)));
        assertEquals("dirt_road_allowed", RoadOptionsExtensionsKt.toDescription(new RoadOptions(true, false, false)));
        assertEquals("none", RoadOptionsExtensionsKt.toDescription(new RoadOptions(false, false, false)));
    }
}
