/*
 * Decides which of two POI overlay controllers is attached to the current map: a plain one used
 * off guidance and a guidance one used while navigating or choosing a route. The map arrives
 * through onMapCreated and is cleared by onMapDestroyed. initializeMapAlertDisplay rebuilds both
 * controllers with display modes chosen from the map type and attaches one of them when rotation
 * is enabled. Navigation state changes go through activateGuidance, which records
 * mGuidanceIsActive (null meaning not yet known) and swaps controllers.
 * setActiveMapAlertController detaches the previously active controller before attaching the new
 * one. setDetailRoute turns a route's geometry into positions for the detail-alert repository.
 */
package com.fenlerix.coyote.maps.here.views.alerts;

import app.icon.GuidancePoiController;
import app.icon.MapPoiController;
import app.icon.PoiOverlayController;

import android.content.Context;

import app.navigation.events.NavigationStateListener;
import app.navigation.events.NavigationStateProvider;

import app.mapobjects.MapObjectGenerator;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.services.configuration.MapConfigurationService;
import com.fenlerix.coyote.maps.services.navigation.NavigationState;
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.position.LatLonPosition;
import com.here.android.mpa.routing.Route;

import java.util.List;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

import log.LogDelegate;

import map2.MapController;

import callbacks.Tracker;

import app.map.display.MapAlertDisplay;

import app.map.core.MapLifecycleOwner;

import app.mapcontrol.MapViewController;

import app.touch.TouchGestureStreams;

import app.guidance2.TrafficSource;

import app.concurrent.scheduling.TaskScheduler;

import app.profiles.ProfileListSource;

/**
 * Display POI on current map.
 */
public class HereMapAlertDisplayer implements MapAlertDisplay<Route>, NavigationStateListener, MapLifecycleOwner.MapLifecycleCallback {

    /**
     * Collaborators are kept so that initializeMapAlertDisplay can rebuild both controllers later
     * with the same dependencies.
     */
    private final MapViewController mMapZoomLevelManager;
    private final TouchGestureStreams mMapGestureDispatcher;
    private final MapLifecycleOwner mMapLifecycleDispatcherService;
    private final MapConfigurationService mMapConfigurationService;
    private final MapSettingsRepository mMapSettingsRepository;
    private final TaskScheduler mDelayedTaskService;
    private final Context mContext;
    private final NavigationStateProvider mNavigationStateService;
    private final Tracker mAroundAlertService;
    private final CountryServerUpdateService mCountryServeurUpdateService;
    private final ProfileListSource mAlertMapProfileRepository;
    private final MapObjectGenerator mPoiMapGenerator;
    private final Tracker mAlertAroundUserService;
    private final TrafficSource mGuidanceAlertsOnRouteRepository;
    private final TrafficSource mDetailAlertsOnRouteRepository;
    /**
     * Set by onMapCreated and cleared by onMapDestroyed; while it is null,
     * initializeMapAlertDisplay returns at once and a controller attached in the meantime receives
     * null.
     */
    private MapController mMap;

    // Map Alert controllers
    private MapPoiController mSimpleMapAlertController;
    private GuidancePoiController mGuidanceMapAlertController;
    /**
     * Controller currently attached to mMap, or null when none is attached; it is changed only
     * through setActiveMapAlertController.
     */
    private PoiOverlayController mActiveMapAlertController;

    // Navigation state
    private Boolean mGuidanceIsActive;

    /**
     * The controllers built here use GUIDANCE and MAP modes; initializeMapAlertDisplay replaces
     * both with modes derived from the current map type.
     */
    public HereMapAlertDisplayer(Context context,
                                 MapViewController mapZoomLevelManager,
                                 TouchGestureStreams mapGestureDispatcher,
                                 MapLifecycleOwner mapLifecycleDispatcherService,
                                 MapConfigurationService mapConfigurationService,
                                 MapSettingsRepository mapSettingsRepository,
                                 TaskScheduler delayedTaskService,
                                 NavigationStateProvider navigationStateProvider,
                                 Tracker aroundAlertService,
                                 CountryServerUpdateService countryServerUpdateService,
                                 ProfileListSource hereMapAlertProfileRepository,
                                 MapObjectGenerator hereRouteMapAlertPainter,
                                 Tracker alertsAroundUserService,
                                 TrafficSource guidanceAlertsOnRouteRepository,
                                 TrafficSource detailAlertsOnRouteRepository) {
        // The stored context is the application context rather than the caller's component
        // context.
        this.mContext = context.getApplicationContext();
        this.mMapConfigurationService = mapConfigurationService;
        this.mMapGestureDispatcher = mapGestureDispatcher;
        this.mMapSettingsRepository = mapSettingsRepository;
        this.mMapZoomLevelManager = mapZoomLevelManager;
        this.mDelayedTaskService = delayedTaskService;
        this.mNavigationStateService = navigationStateProvider;
        this.mMapLifecycleDispatcherService = mapLifecycleDispatcherService;
        this.mAroundAlertService = aroundAlertService;
        this.mCountryServeurUpdateService = countryServerUpdateService;
        this.mAlertMapProfileRepository = hereMapAlertProfileRepository;
        this.mPoiMapGenerator = hereRouteMapAlertPainter;
        this.mAlertAroundUserService = alertsAroundUserService;
        this.mGuidanceAlertsOnRouteRepository = guidanceAlertsOnRouteRepository;
        this.mDetailAlertsOnRouteRepository = detailAlertsOnRouteRepository;
        // Create alerts controllers. They are attached/detached depending on navigation status.
        mGuidanceMapAlertController = new GuidancePoiController(context, delayedTaskService,
                mapZoomLevelManager, mapGestureDispatcher, mapSettingsRepository, countryServerUpdateService,
                DisplayTypeMode.GUIDANCE, hereMapAlertProfileRepository, hereRouteMapAlertPainter, alertsAroundUserService, guidanceAlertsOnRouteRepository);
        mSimpleMapAlertController = new MapPoiController(mContext, mapSettingsRepository,
                delayedTaskService, mapZoomLevelManager, mapGestureDispatcher, aroundAlertService,
                countryServerUpdateService, DisplayTypeMode.MAP,
                hereMapAlertProfileRepository, hereRouteMapAlertPainter);
    }

    @Override
    public void resume() {
        // Only the lifecycle callback registration is dropped here; the navigation state listener
        // added in pause stays registered.
        mMapLifecycleDispatcherService.removeCallback(this);
    }

    @Override
    public void pause() {
        // Resetting to null marks the navigation state as unknown, so the next state change always
        // gets past the equality check in activateGuidance, and initializeMapAlertDisplay attaches
        // nothing for NAV, COMPASS or EXTERNAL until a state arrives.
        mGuidanceIsActive = null;
        mNavigationStateService.addStateListener(this);
        mMapLifecycleDispatcherService.addCallback(this);
        // Leaves no controller attached until a later selection.
        stopActiveMapPoiController();
    }

    @Override
    public void onMapDestroyed() {
        // Only the map reference is dropped; the active controller stays attached until another
        // selection replaces it.
        mMap = null;
    }

    @Override
    public void destroy() {
        mGuidanceMapAlertController = null;
        mSimpleMapAlertController = null;
    }

    @Override
    public void clearPOIs() {
        if (mActiveMapAlertController != null) {
            // With no active controller there is nothing to notify, so the call does nothing.
            mActiveMapAlertController.notifyPoisUpdated();
        }
    }

    @Override
    public void onNavigationStateChanged(NavigationState navigationState) {
        // RUNNING selects guidance, REROUTING keeps whatever controller is already chosen, and
        // every other state selects the plain controller.
        switch (navigationState) {
            case RUNNING:
                activateGuidance(true);
                break;
            case REROUTING:
                // nothing
                break;
            default:
                activateGuidance(false);
                break;
        }
    }

    @Override
    public void initializeMapAlertDisplay() {
        // Without a map there is nothing to attach to, so the existing controllers are kept
        // unchanged.
        if (mMap == null) {
            return;
        }
        // After this, controller choice for NAV, COMPASS and EXTERNAL maps relies on the
        // mGuidanceIsActive value already recorded.
        mNavigationStateService.removeStateListener(this);
        MapConfigurationService.MapType mapType = mMapConfigurationService.getMapType();
        // The old active controller is detached before both fields are replaced, so it is not left
        // attached to the map.
        stopActiveMapPoiController();

        // Custom display type mode
        mSimpleMapAlertController = new MapPoiController(mContext, mMapSettingsRepository, mDelayedTaskService, mMapZoomLevelManager, mMapGestureDispatcher, mAroundAlertService,
                mCountryServeurUpdateService, (mapType == MapConfigurationService.MapType.COMPASS ? DisplayTypeMode.RADAR : DisplayTypeMode.MAP), mAlertMapProfileRepository, mPoiMapGenerator);
        // Example: a COMPASS map gives the plain controller RADAR mode; a ROUTE_CHOICE map gives
        // the guidance controller DETAIL mode fed by the detail repository filled in
        // setDetailRoute; any other type uses GUIDANCE mode with the guidance repository.
        mGuidanceMapAlertController = new GuidancePoiController(mContext, mDelayedTaskService,
                mMapZoomLevelManager, mMapGestureDispatcher, mMapSettingsRepository, mCountryServeurUpdateService,
                (mapType == MapConfigurationService.MapType.ROUTE_CHOICE ? DisplayTypeMode.DETAIL : DisplayTypeMode.GUIDANCE), mAlertMapProfileRepository,
                mPoiMapGenerator, mAlertAroundUserService, (mapType == MapConfigurationService.MapType.ROUTE_CHOICE ? mDetailAlertsOnRouteRepository : mGuidanceAlertsOnRouteRepository));

        // With rotation disabled nothing is attached, since the previous controller was already
        // stopped above.
        if (mMapConfigurationService.getConfiguration().isRotationEnabled()) {
            switch (mapType) {
                case ROUTE_CHOICE:
                    // Route choice always uses the guidance controller, whatever the navigation
                    // state.
                    setActiveMapAlertController(mGuidanceMapAlertController);
                    break;
                case NAV:
                case COMPASS:
                    if (isGuidanceIsActivatedSet()) {
                        // Example: mGuidanceIsActive true attaches the guidance controller, false
                        // attaches the plain one, and null attaches nothing.
                        setActiveMapAlertController(mGuidanceIsActive ? mGuidanceMapAlertController : mSimpleMapAlertController);
                    } // else already handled by onNavigationStateChanged
                    break;
                case EXTERNAL:
                    if (isGuidanceIsActivatedSet()) {
                        setActiveMapAlertController(mGuidanceIsActive ? mGuidanceMapAlertController : mSimpleMapAlertController);
                    }
                    break;
            }
        }
    }

    @Override
    public void setDetailRoute(Route route) {
        // Each geometry point becomes one LatLonPosition, in route order.
        List<LatLonPosition> routePositions = StreamSupport.stream(route.getRouteGeometry())
                .map((p) -> new LatLonPosition(p.getLatitude(), p.getLongitude()))
                .collect(Collectors.toList());
        mDetailAlertsOnRouteRepository.updatePositions(routePositions);
    }

    private boolean isGuidanceIsActivatedSet() {
        // Null means no navigation state has been recorded since construction or the last pause.
        return mGuidanceIsActive != null;
    }

    /**
     * Detaching first keeps the old controller off the map; passing null leaves none attached.
     */
    private void setActiveMapAlertController(PoiOverlayController mapAlertController) {
        if (mActiveMapAlertController != null) {
            mActiveMapAlertController.detachView();
        }
        mActiveMapAlertController = mapAlertController;
        if (mActiveMapAlertController != null) {
            mActiveMapAlertController.attachView(mMap);
        }
    }

    private void activateGuidance(boolean guidanceActive) {
        // The same state arriving twice returns early; the non-null check runs first so the
        // Boolean is never unboxed while null.
        if (isGuidanceIsActivatedSet() && mGuidanceIsActive == guidanceActive) {
            // nothing to do
            return;
        }
        // The state is recorded before the rotation check, so initializeMapAlertDisplay can use it
        // later even if no switch happens now.
        mGuidanceIsActive = guidanceActive;

        // do not change the alert controller if the rotation is not enabled
        if (!mMapConfigurationService.getConfiguration().isRotationEnabled()) {
            return;
        }

        boolean routeChoice = mMapConfigurationService.getMapType() == MapConfigurationService.MapType.ROUTE_CHOICE;

        // On a route-choice map the guidance controller is chosen even without guidance; the
        // switch only happens when the target controller's getStarted returns false.
        if ((guidanceActive || routeChoice) && mGuidanceMapAlertController != null && !mGuidanceMapAlertController.getStarted()) {
            LogDelegate.INSTANCE.warn("Set guidance map alert controller");
            setActiveMapAlertController(mGuidanceMapAlertController);
        }
        else if (!guidanceActive && !routeChoice && mSimpleMapAlertController != null && !mSimpleMapAlertController.getStarted()) {
            LogDelegate.INSTANCE.warn("Set Simple map alert controller");
            setActiveMapAlertController(mSimpleMapAlertController);
        }
    }

    private void stopActiveMapPoiController() {
        setActiveMapAlertController(null);
    }

    @Override
    public void setDefaultPoiZIndex(int zIndex) {
        // The value goes to both controllers, whichever one is currently active.
        mSimpleMapAlertController.setMapMode(zIndex);
        mGuidanceMapAlertController.setMapMode(zIndex);
    }

    @Override
    public void onMapCreated(MapController map) {
        // Only stores the map; attaching happens in initializeMapAlertDisplay or on a navigation
        // state change.
        mMap = map;
    }
}
