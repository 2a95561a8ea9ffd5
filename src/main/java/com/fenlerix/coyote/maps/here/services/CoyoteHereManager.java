/*
 * Brings up the Here map engine and reports its state to two groups of listeners. initialize sets
 * the disk cache, resumes the engine and starts an asynchronous init. The init callback,
 * onEngineInitialized, either wires a PositionResolver and the HerePositioningService into the
 * PositionService and moves to READY, or moves to ERROR; it then notifies every attached
 * AlertRouteProvider, and providers attached later get the current state replayed by attach. The
 * positioning service calls startTrackingIfReady, which starts NavigationManager tracking on a
 * TaskRunner once the engine is ready. onStart undoes initialize by unregistering providers,
 * stopping the position source, pausing the engine and clearing the initialized flag.
 */
package com.fenlerix.coyote.maps.here.services;

import android.content.Context;

import app.lifecycle.startable.StartableRegistry;
import app.map.core.MapController;
import app.map.errors.MapEngineErrorMapper;
import app.navigation3.AppComponent;
import app.position.speed.PositionService;
import app.position.speed.SpeedFilter;

import com.fenlerix.androidCommons.services.GpsStateService;
import com.fenlerix.coyote.maps.here.services.positioning.HerePositionExtrapolator;
import com.fenlerix.coyote.maps.here.services.positioning.HerePositioningService;
import com.fenlerix.coyote.maps.here.services.positioning.PositionResolver;
import com.fenlerix.coyote.maps.services.lifecycle.MapEngineError;
import com.fenlerix.utils.collections.SafelyIterableArrayList;
import com.here.android.mpa.common.ApplicationContext;
import com.here.android.mpa.common.DiskCacheUtility;
import com.here.android.mpa.common.LocationDataSource;
import com.here.android.mpa.common.MapEngine;
import com.here.android.mpa.common.MapSettings;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;

import tasks.TaskRunner;

import log.LogDelegate;

import map2.MapComponent;

import java.util.ArrayList;

import mapengine.AlertRouteProvider;

import alerting.AlertingDataSource;

public final class CoyoteHereManager implements MapComponent, MapController, StartableRegistry.StartListener {
    /**
     * Makes initialize run only once until onStart clears it. It stays true after a failed engine
     * init as well.
     */
    private boolean initialized;
    private final PositionService positionService;
    /**
     * These are the providers told about engine readiness or failure. Every access is synchronized
     * on the list itself, so the loops in onEngineInitialized and onStart do not interleave with
     * attach or detach.
     */
    private final SafelyIterableArrayList<AlertRouteProvider> readyListeners;
    /**
     * Declared as a raw ArrayList but holds a SafelyIterableArrayList of Observer2, which is cast
     * back in the loops of initialize and onStart.
     */
    private final ArrayList stateListeners;
    /**
     * Starts as UNKNOWN and is replaced by the mapped init result. attach hands it to providers
     * that join while the state is ERROR.
     */
    private MapEngineError engineError;
    /**
     * Set only after startTracking returns NONE, so startTrackingIfReady stops trying once one
     * attempt has worked.
     */
    private boolean navigationTracking;
    /**
     * Moves from UNINTIALIZED to READY or ERROR in onEngineInitialized, and from READY back to
     * UNINTIALIZED in onStart.
     */
    private CoyoteHereManagerState state;

    private final HerePositioningService positioningController;
    private final AlertingDataSource engineListener;

    /**
     * attach branches on ordinal(), so the declaration order here (0, 1, 2) is part of the logic.
     * Reordering these constants changes which callback a late provider gets.
     */
    private enum CoyoteHereManagerState {
        UNINTIALIZED,
        READY,
        ERROR
    }

    public CoyoteHereManager(PositionService positionService, GpsStateService gpsStateService, StartableRegistry startableRegistry, AlertingDataSource engineListener) {
        this.stateListeners = new SafelyIterableArrayList();
        this.engineError = MapEngineError.UNKNOWN;
        this.navigationTracking = false;
        this.state = CoyoteHereManagerState.UNINTIALIZED;
        this.positionService = positionService;
        this.readyListeners = new SafelyIterableArrayList<>();
        startableRegistry.addListener(this);
        this.engineListener = engineListener;
        HerePositionExtrapolator herePositionExtrapolator = new HerePositionExtrapolator(gpsStateService);
        // The positioning service starts from the last known position. Its callback tries to start
        // tracking each time it fires, not only at engine init.
        this.positioningController = new HerePositioningService(positionService.getLastKnownPosition(), () -> startTrackingIfReady(this), herePositionExtrapolator);
    }

    @Override
    public final void onStart() {
        // Does nothing unless initialize ran. Providers, the position source and the engine are
        // torn down only if the engine reached READY. After an init failure the state stays ERROR,
        // and only the flag and the observers are reset.
        if (this.initialized) {
            if (isMapReady()) {
                SafelyIterableArrayList<AlertRouteProvider> safelyIterableArrayList = this.readyListeners;
                synchronized (safelyIterableArrayList) {
                    for (AlertRouteProvider next : safelyIterableArrayList) {
                        next.unregister();
                    }
                }
                this.positionService.stopSource();
                MapEngine.getInstance().onPause();
                this.state = CoyoteHereManagerState.UNINTIALIZED;
            }
            this.initialized = false;
            // Observers are told to unregister even when the engine never became ready.
            for (Observer2 observer : (ArrayList<Observer2>) this.stateListeners) {
                observer.unregisterNavigationListener();
            }
        }
    }

    @Override
    public final void initialize(Context applicationContext) {
        if (!this.initialized) {
            // Set before the asynchronous init, so a second call made before the callback arrives
            // does nothing.
            this.initialized = true;
            // The application context must be an AppComponent, or this cast throws. The route
            // component's cache directory becomes the Here disk cache root.
            String path = ((AppComponent) applicationContext.getApplicationContext()).getRouteComponent().getCacheDirectory().toString();
            MapSettings.setDiskCacheRootPath(path);
            // Migration uses the same path as source and destination. A FAILED result is only
            // logged, and startup continues.
            if (DiskCacheUtility.migrate(path, path) == DiskCacheUtility.MigrationResult.FAILED) {
                LogDelegate.INSTANCE.debug("migration failed ");
            }
            MapEngine.getInstance().onResume();
            ApplicationContext applicationContext2 = new ApplicationContext(applicationContext);
            applicationContext2.enableEnhancedMapMatcher(false);
            // Returns before the engine is ready; the outcome arrives later through
            // onEngineInitialized.
            MapEngine.getInstance().init(applicationContext2, error -> onEngineInitialized(this, error));
            // Observers get onMapComponentStarted right after init is requested, before READY or
            // ERROR is known.
            for (Observer2 observer : (ArrayList<Observer2>) this.stateListeners) {
                observer.onMapComponentStarted();
            }
        }
    }

    @Override
    public final void addObserver(Observer2 listener) {
        if (!this.stateListeners.contains(listener)) {
            this.stateListeners.add(listener);
        }
    }

    @Override
    public final void detach(AlertRouteProvider alertRouteProvider) {
        SafelyIterableArrayList<AlertRouteProvider> safelyIterableArrayList = this.readyListeners;
        synchronized (safelyIterableArrayList) {
            this.readyListeners.remove(alertRouteProvider);
        }
    }

    @Override
    public final void attach(AlertRouteProvider alertRouteProvider) {
        SafelyIterableArrayList<AlertRouteProvider> safelyIterableArrayList = this.readyListeners;
        synchronized (safelyIterableArrayList) {
            if (!this.readyListeners.contains(alertRouteProvider)) {
                this.readyListeners.add(alertRouteProvider);
                // Brings a late provider up to date. Ordinal 1 (READY) registers its navigation
                // listener at once, ordinal 2 (ERROR) receives the stored error, and ordinal 0
                // (UNINTIALIZED) waits for onEngineInitialized. A duplicate gets no replay.
                int ordinal = state.ordinal();
                if (ordinal == 1) {
                    alertRouteProvider.registerNavigationListener();
                } else if (ordinal == 2) {
                    alertRouteProvider.onMapEngineError(this.engineError);
                }
            }
        }
    }

    @Override
    public final boolean isMapReady() {
        return this.state == CoyoteHereManagerState.READY;
    }

    @Override
    public final void removeObserver(Observer2 moduleStateListener) {
        this.stateListeners.remove(moduleStateListener);
    }

    @Override
    public final void attachMap(Object newMap) {
        // newMap must be a Here Map, or the cast throws. The old map is cleared before the new one is
        // set, with map update mode NONE.
        Map map = (Map) newMap;
        NavigationManager instance = NavigationManager.getInstance();
        instance.setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
        instance.setMap(null);
        instance.setMap(map);
    }

    public static void onEngineInitialized(CoyoteHereManager manager, OnEngineInitListener.Error error) {
        // The mapped error is stored before branching so that attach can replay it later.
        manager.engineError = MapEngineErrorMapper.convert(error);
        if (manager.engineError == MapEngineError.NONE) {
            LogDelegate.INSTANCE.warn("MapEngine initialized");
            PositioningManager instance = PositioningManager.getInstance();
            // An already active PositioningManager is stopped before the app's own positioning
            // controller is wired in.
            if (instance.isActive()) {
                instance.stop();
            }
            // The output and the source are set before startUpdates, so the first update already
            // has somewhere to go.
            manager.positionService.setOutput(new PositionResolver(manager.engineListener, new SpeedFilter()));
            manager.positionService.setLocationSource(manager.positioningController);
            manager.positionService.attachProvider(manager.positioningController);
            manager.positioningController.startUpdates();
            NavigationManager.getInstance().addRealisticViewAspectRatio(NavigationManager.AspectRatio.AR_16x9);
            // READY is set before the loop takes the list lock. A provider attached around this
            // point therefore sees READY in attach or is reached by this loop.
            manager.state = CoyoteHereManagerState.READY;
            SafelyIterableArrayList<AlertRouteProvider> safelyIterableArrayList = manager.readyListeners;
            synchronized (safelyIterableArrayList) {
                for (AlertRouteProvider next : safelyIterableArrayList) {
                    next.registerNavigationListener();
                }
            }
            return;
        }
        LogDelegate.INSTANCE.warn("MapEngine init error : " + error.name() + " details : " + error.getDetails() + " stacktrace : " + error.getStackTrace());
        // On failure no positioning is wired. Providers receive the mapped error, and the state
        // stays ERROR until a later init callback succeeds.
        manager.state = CoyoteHereManagerState.ERROR;
        SafelyIterableArrayList<AlertRouteProvider> safelyIterableArrayList2 = manager.readyListeners;
        synchronized (safelyIterableArrayList2) {
            for (AlertRouteProvider next2 : safelyIterableArrayList2) {
                next2.onMapEngineError(manager.engineError);
            }
        }
    }

    public static void startNavigationTracking(CoyoteHereManager manager, NavigationManager instance) {
        // Runs on the TaskRunner, and the result is always logged. Any result other than NONE
        // leaves navigationTracking false, so the next positioning callback tries again.
        NavigationManager.Error tracking = instance.startTracking();
        LogDelegate instance2 = LogDelegate.INSTANCE;
        instance2.warn("startTracking error = " + tracking);
        if (tracking == NavigationManager.Error.NONE) {
            manager.navigationTracking = true;
        }
    }

    public static void startTrackingIfReady(CoyoteHereManager manager) {
        // Tracking is attempted only while the engine is READY, not yet tracking, and the
        // NavigationManager is in mode NONE, so this method never starts it over a running
        // navigation or simulation.
        if (manager.isMapReady() && !manager.navigationTracking) {
            NavigationManager instance = NavigationManager.getInstance();
            if (instance.getNavigationMode() == NavigationManager.NavigationMode.NONE) {
                PositioningManager instance2 = PositioningManager.getInstance();
                boolean isActive = instance2.isActive();
                // The location method is read only from an active manager and is reported as NONE
                // otherwise. It and the data source class name are used only for this log line.
                PositioningManager.LocationMethod none = isActive ? instance2.getLocationMethod() : PositioningManager.LocationMethod.NONE;
                LocationDataSource dataSource = instance2.getDataSource();
                LogDelegate.INSTANCE.warn("PositionningManager : isActive = " + isActive + " method = " + none + " dataSource = " + (dataSource == null ? "" : dataSource.getClass().getName()));
                // startTracking runs off the calling thread, on the NavigationManager instance
                // captured here.
                TaskRunner.getInstance().execute(() -> startNavigationTracking(manager, instance));
            }
        }
    }
}
