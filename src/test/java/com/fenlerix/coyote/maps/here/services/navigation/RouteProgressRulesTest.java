/*
 * Exercises three listener relays: the position holder that forwards maneuver updates, the
 * offline-map callback router that holds some package events until the settings store runs a
 * command, and the navigation state holder. Each relay is driven with small hand-written fakes
 * that record what reaches them as strings or values, so each assertion compares the exact
 * sequence of calls. The store fake keeps the last command per key for remove and observe, and the
 * tests execute those commands by hand to play the store's answer.
 */
package com.fenlerix.coyote.maps.here.services.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.map.offline2.MapPackage2;
import app.measure.Distance2;
import app.navigation.events.NavigationStateListener;
import app.offlinemaps.OfflineMapsCallback;
import app.offlinemaps.OfflineMapsCallbackRouter;
import app.positioning.model.ManeuverWrapper;
import app.settings3.SettingsEditor;
import asset.copy.Command;
import guidance.SpeedLimitListener2;

/**
 * Route progress reaches the listeners that registered (a late one gets the last maneuver
 * replayed, a removed one nothing more), and the offline-map router holds back what waits on the
 * package store, and the navigation state reaches the listeners that were added.
 */
public class RouteProgressRulesTest {

    // the holder hands the maneuver on untouched; the map SDK builds real ones
    private static final ManeuverWrapper NEXT_TURN = new ManeuverWrapper(null);

    /**
     * Records each maneuver update as its distance in meters plus whether it was interpolated, so
     * list equality checks both the order and the count of calls.
     */
    private static final class ProgressLog implements SpeedLimitListener2 {
        final List<String> events = new ArrayList<>();

        @Override
        public void onManeuverUpdated(ManeuverWrapper maneuver, Distance2 distance, boolean interpolateOnRoute) {
            // For example, Distance2.fromMeters(350) with interpolation set reads "350
            // interpolated".
            events.add(distance.getMeters() + (interpolateOnRoute ? " interpolated" : " exact"));
        }
    }

    @Test
    public void progressReachesAddedListenersAndIsReplayedToLateOnes() {
        HereMapPositionHolder holder = new HereMapPositionHolder();
        ProgressLog early = new ProgressLog();
        holder.addListener(early);

        // The update falls between the two registrations, so only the early listener hears it
        // live.
        holder.onRouteUpdated(NEXT_TURN, Distance2.fromMeters(350), true);
        ProgressLog late = new ProgressLog();
        // Registering after an update replays the last update to the new listener.
        holder.addListener(late);

        assertEquals(Collections.singletonList("350 interpolated"), early.events);
        // the late listener gets the last maneuver at once, never as interpolated
        assertEquals(Collections.singletonList("350 exact"), late.events);
    }

    @Test
    public void removedOrTwiceAddedListenersAreNotToldTwice() {
        HereMapPositionHolder holder = new HereMapPositionHolder();
        ProgressLog kept = new ProgressLog();
        ProgressLog removed = new ProgressLog();
        holder.addListener(kept);
        // The same listener is added twice, yet the assertion below requires a single call per
        // update.
        holder.addListener(kept);
        holder.addListener(removed);
        // Removed before any update, so it must record nothing.
        holder.removeListener(removed);

        holder.onRouteUpdated(NEXT_TURN, Distance2.fromMeters(90), false);

        assertEquals(Collections.singletonList("90 exact"), kept.events);
        assertTrue(removed.events.isEmpty());
    }

    /**
     * Settings store fake: put and clear do nothing, while remove and observe keep only the latest
     * command per key; the test reads them back by package name.
     */
    private static final class Store implements SettingsEditor {
        final Map<String, Command> removals = new HashMap<>();
        final Map<String, Command> observers = new HashMap<>();

        @Override
        public void put(String key, Command command) {
        }

        @Override
        public void remove(String key, Command command) {
            removals.put(key, command);
        }

        @Override
        public void observe(String key, Command command) {
            observers.put(key, command);
        }

        @Override
        public void clear() {
        }
    }

    /**
     * Downstream callback that logs each event with the package name, in arrival order.
     */
    private static final class Next implements OfflineMapsCallback {
        final List<String> events = new ArrayList<>();

        @Override
        public void onStart() {
            events.add("start");
        }

        @Override
        public void onStop() {
            events.add("stop");
        }

        @Override
        public void onPending(MapPackage2 mapPackage) {
            events.add("pending " + mapPackage.getName());
        }

        @Override
        public void onReady(MapPackage2 mapPackage) {
            events.add("ready " + mapPackage.getName());
        }

        @Override
        public void onDelete(MapPackage2 mapPackage) {
            events.add("delete " + mapPackage.getName());
        }
    }

    /**
     * Minimal package where only the name and the operation carry data; every other getter returns
     * null, an empty list or a fixed id.
     */
    private static MapPackage2 mapPackage(String name, MapPackageOperation operation) {
        return new MapPackage2() {
            // Starts at the given operation and follows later setOperation calls.
            private MapPackageOperation current = operation;

            @Override
            public String getName() {
                return name;
            }

            @Override
            public int getId() {
                return 1;
            }

            @Override
            public MapPackage2 getParent() {
                return null;
            }

            @Override
            public MapPackage2 getChild(int whichMap) {
                return null;
            }

            @Override
            public List<MapPackage2> getChildren() {
                return Collections.emptyList();
            }

            @Override
            public MapPackageStatus getStatus() {
                return null;
            }

            @Override
            public void setStatus(MapPackageStatus status) {
            }

            @Override
            public void setOperation(MapPackageOperation operation) {
                current = operation;
            }

            @Override
            public MapPackageOperation getOperation() {
                return current;
            }

            @Override
            public MemorySize getSize() {
                return null;
            }

            @Override
            public void setSize(MemorySize size) {
            }

            @Override
            public void addObserver(MapPackageObserver observer) {
            }
        };
    }

    @Test
    public void offlineMapRouterHoldsReadyAndPendingPackagesUntilTheStoreAnswers() {
        Store store = new Store();
        Next next = new Next();
        OfflineMapsCallbackRouter router = new OfflineMapsCallbackRouter(store, next);
        MapPackage2 france = mapPackage("france", MapPackageOperation.DOWNLOAD_PENDING);
        MapPackage2 spain = mapPackage("spain", MapPackageOperation.UNINSTALL_PENDING);

        // france is pending download and spain is pending uninstall; the assertion below shows
        // that only the download passes through at once.
        router.onPending(france);
        router.onPending(spain);
        router.onReady(france);

        // a package pending download goes straight on; the others wait for the store
        assertEquals(Collections.singletonList("pending france"), next.events);
        // A removal command was registered in the store while spain's pending event was still
        // held.
        assertFalse(store.removals.isEmpty());
        // Running the removal command for spain releases its held pending event.
        store.removals.get("spain").execute();
        // Running the observer command for france releases the ready event held since onReady.
        store.observers.get("france").execute();
        assertEquals(Arrays.asList("pending france", "pending spain", "ready france"), next.events);
        // No removal command was ever registered for france.
        assertFalse(store.removals.containsKey("france"));
    }

    @Test
    public void navigationStateReachesTheListenersThatAreAddedUntilTheyAreRemoved() {
        NavigationStateHolder holder = new NavigationStateHolder();
        List<NavigationState> heard = new ArrayList<>();
        // The method reference appends every state the holder passes in.
        NavigationStateListener listener = heard::add;

        holder.addStateListener(listener);
        holder.setState(NavigationState.RUNNING);
        // After removal the STOPPED state must not reach the list.
        holder.removeStateListener(listener);
        holder.setState(NavigationState.STOPPED);

        assertEquals(Collections.singletonList(NavigationState.RUNNING), heard);
    }
}
