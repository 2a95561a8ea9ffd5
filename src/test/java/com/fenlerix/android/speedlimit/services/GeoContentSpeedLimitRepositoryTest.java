/*
 * Drives GeoContentSpeedLimitRepository with hand-made inputs: a provider whose event subject is
 * fed a Started event carrying a chosen Api, a PositionService proxy whose raw position stream is
 * a subject, and a TrackingService that records events. limitFor waits for the first limit
 * published after the repository's initial one, which follows one Started event and one position.
 * The tests check how the Api's answer becomes a SpeedLimit state and value, and which error event
 * is tracked for an unknown limit.
 */
package com.fenlerix.android.speedlimit.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.location.Location;

import app.attributes.Event;
import app.attributes.EventProperty;
import app.position.speed.PositionService;

import com.fenlerix.coyote.model.speed.SpeedLimit;
import com.fenlerix.coyote.positioning.model.AndroidLocationDynamicMapPosition;
import com.fenlerix.coyote.positioning.model.DynamicMapPosition;
import com.fenlerix.libraries.speedlimit.Api;
import com.fenlerix.libraries.speedlimit.impl.ApiSpeedLimit;
import com.fenlerix.libraries.speedlimit.model.SpeedLimitModel;

import io.reactivex.subjects.BehaviorSubject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import tracking.TrackingService;

/**
 * The speed limit of the road under the car, read from the speed-limit library for each raw position
 * while the library runs.
 */
@RunWith(RobolectricTestRunner.class)
public class GeoContentSpeedLimitRepositoryTest {

    /**
     * The test polls this list while the repository may track from another thread, and a
     * copy-on-write list keeps those concurrent reads and writes consistent.
     */
    private final List<Event> tracked = new CopyOnWriteArrayList<>();

    /**
     * The first speed limit the repository publishes once the library runs and one position came.
     */
    private SpeedLimit limitFor(Api api) {
        // A BehaviorSubject keeps its latest value for any subscriber that arrives after onNext,
        // so the Started event reaches the repository even if it subscribes late.
        BehaviorSubject<DefaultSpeedLimitApiInitializerService.SpeedLimitApiEvent> apiEvents = BehaviorSubject.create();
        BehaviorSubject<DynamicMapPosition> rawPositions = BehaviorSubject.create();
        SpeedLimitProvider provider = new SpeedLimitProvider() {
            @Override
            public io.reactivex.Observable<DefaultSpeedLimitApiInitializerService.SpeedLimitApiEvent> observeSpeedLimit() {
                return apiEvents;
            }

            @Override
            public io.reactivex.Observable<Boolean> observeEnabled() {
                // Enabled is always true here, so only the library events and positions decide
                // what is published.
                return BehaviorSubject.createDefault(true);
            }
        };
        // Only getRawPositionStream has an answer, and every other method of the proxy returns
        // null.
        PositionService positioning = (PositionService) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PositionService.class}, (proxy, method, args) ->
                        "getRawPositionStream".equals(method.getName()) ? rawPositions : null);
        TrackingService tracking = new TrackingService() {
            @Override
            public void track(Event event) {
                tracked.add(event);
            }

            @Override
            public void trackEventInternal(Event event, boolean withOrigin) {
                tracked.add(event);
            }

            @Override
            public void trackProperty(EventProperty p) {
            }
        };
        GeoContentSpeedLimitRepository repository = new GeoContentSpeedLimitRepository(provider, positioning, tracking);
        // The initial value is taken before any library event, so the filter below can skip it.
        SpeedLimit initial = repository.getSpeedLimits().blockingFirst();
        // The Started event hands the repository the Api it will query for each position.
        apiEvents.onNext(new DefaultSpeedLimitApiInitializerService.SpeedLimitApiEvent.Started(api, 7));
        rawPositions.onNext(position());
        // The filter compares references, so it skips only that initial object. The timeout makes
        // blockingFirst throw after 10 seconds instead of hanging when no new limit comes.
        return repository.getSpeedLimits().filter(limit -> limit != initial).timeout(10, TimeUnit.SECONDS).blockingFirst();
    }

    /**
     * One fixed GPS fix, wrapped the same way a real Android location is.
     */
    private static DynamicMapPosition position() {
        Location location = new Location("gps");
        location.setLatitude(48.85);
        location.setLongitude(2.35);
        location.setSpeed(25f);
        location.setAccuracy(5f);
        location.setTime(1_700_000_000_000L);
        return new AndroidLocationDynamicMapPosition(location);
    }

    /**
     * The proxy returns the given model for getSpeedLimit, and null for every other call.
     */
    private static Api answering(SpeedLimitModel answer) {
        return (Api) Proxy.newProxyInstance(Api.class.getClassLoader(), new Class<?>[]{Api.class},
                (proxy, method, args) -> "getSpeedLimit".equals(method.getName()) ? answer : null);
    }

    @Test
    public void startedLibraryAnswersEachPositionAndReportsUnknownLimits() throws Exception {
        // The library here knows no limit (0): the value is kept but marked ERROR.
        SpeedLimit limit = limitFor(new ApiSpeedLimit());
        assertEquals(SpeedLimit.State.ERROR, limit.getState());
        assertEquals(0, limit.getValue().getTruncatedKilometersPerHour());

        // The first unknown answer is reported at once, with the count of unknown answers.
        long deadline = System.currentTimeMillis() + 10_000;
        // Tracking may arrive after the limit is published, so this polls every 20 ms for up to 10
        // seconds, and the size assertion fails if nothing came.
        while (tracked.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(1, tracked.size());
        assertEquals("get_speed_limit", tracked.get(0).getAttributes().get("api_name"));
        assertEquals("UNKNOWN_SPEED_LIMIT", tracked.get(0).getAttributes().get("error_name"));
        // The count attribute is a string, "1" for the first unknown answer.
        assertEquals("1", tracked.get(0).getAttributes().get("count"));
    }

    @Test
    public void libraryCodesGiveTheLimitState() {
        // A model of 90 gives KNOWN with the value, tunnel flag and road name copied across.
        SpeedLimit limit = limitFor(answering(new SpeedLimitModel(90, true, "A6")));
        assertEquals(SpeedLimit.State.KNOWN, limit.getState());
        assertEquals(90, limit.getValue().getTruncatedKilometersPerHour());
        assertTrue(limit.isTunnel());
        assertEquals("A6", limit.getRoadName());

        // With the same Api proxy, 255 gives UNLIMITED and 135 gives NO_DISPLAY, so the state
        // comes from the value alone.
        assertEquals(SpeedLimit.State.UNLIMITED,
                limitFor(answering(new SpeedLimitModel(255, false, ""))).getState());
        assertEquals(SpeedLimit.State.NO_DISPLAY,
                limitFor(answering(new SpeedLimitModel(135, false, ""))).getState());
        // No answer from the library at all is an invalid limit.
        assertEquals(SpeedLimit.State.INVALID, limitFor(answering(null)).getState());
    }
}
