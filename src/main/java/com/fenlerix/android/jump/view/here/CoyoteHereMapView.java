/*
 * Hosts a HERE map inside a frame layout, together with a control overlay, and keeps the map in
 * step with navigation, position, route, POI, theme and traffic state. initView gathers services,
 * builds the map configuration for the NAV type and inflates the layout. onViewResume registers
 * listeners and either sets up the map at once or waits for the engine; onEngineInitialized
 * creates the Map, centres it, registers map and manager listeners and applies the configuration.
 * onViewPause undoes that set-up, saves tilt and zoom, and forgets the position and navigation
 * state, so the next resume rebuilds everything. The control buttons change zoom and perspective
 * or recenter; a manual zoom while auto zoom drives the road view switches to ROADVIEW_NOZOOM and
 * starts a CenterMapTimer.
 */
package com.fenlerix.android.jump.view.here;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.lordevia.service.android.Settings;
import com.lordevia.sound.CoyoteSoundController;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.app.ValriLin;
import com.fenlerix.android.frontend.R;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.icoyote.app.ICoyoteSettings;
import com.fenlerix.android.icoyote.view.map.MapControlView;
import com.fenlerix.android.jump.activity.DefaultActivityHelper;
import com.fenlerix.coyote.maps.app.theme.MapThemeViewModel;
import com.fenlerix.android.jump.controller.AbstractMapPoiController;
import com.fenlerix.android.jump.controller.GuidanceHereMapPoiController;
import com.fenlerix.android.jump.controller.SimpleHereMapPoiController;
import com.fenlerix.android.jump.service.DestinationConverter;
import com.fenlerix.android.jump.service.DestinationModelConverter;
import com.fenlerix.android.jump.service.here.CoyoteHereManager;
import com.fenlerix.android.jump.service.here.HereCCPObject;
import com.fenlerix.android.jump.service.here.MapUpdateModeListener;
import com.fenlerix.android.jump.service.here.listener.MapEngineInitListener;
import com.fenlerix.android.jump.service.here.listener.RouteListener;
import com.fenlerix.android.jump.view.here.MapHereConfiguration.MapMode;
import com.fenlerix.android.jump.view.here.MapHereConfiguration.MapType;
import com.fenlerix.android.tracking.Tracker;
import com.fenlerix.android.tracking.TrackingEventEnum;
import com.fenlerix.android.view.map.MapControlViewModel;
import com.fenlerix.androidCommons.viewModel.nav.MapZoomLevel;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.dayNight.DayNightModeChooserService;
import com.fenlerix.coyote.services.destination.Destination;
import com.fenlerix.coyote.services.map.NavigationState;
import com.fenlerix.coyote.services.map.NavigationStateListener;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;
import com.fenlerix.library.common.listener.profile.UpdateProfileConfigListener;
import com.fenlerix.library.common.model.alertprofile.AlertMapDisplayProfile;
import com.fenlerix.library.common.model.profile.UnlockProfileModel;
import com.fenlerix.theme.UIResourceManager;
import com.here.android.mpa.common.CopyrightLogoPosition;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.OnEngineInitListener;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.android.mpa.mapping.MapPolyline;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.mapping.MapState;
import com.here.android.mpa.mapping.MapView;
import com.here.android.mpa.mapping.OnMapRenderListener;
import com.here.android.mpa.routing.Route;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Location;

import eu.rennorex.android.view.NSFrameLayout;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * This class encapsulates the properties and functionality of the Map view. It also holds the reference to CoyoteHereManager.
 */
public class CoyoteHereMapView extends NSFrameLayout implements MapUpdateModeListener,
        MapEngineInitListener, RouteListener, MapControlViewModel.MapControlListener,
        CountryServerUpdateService.CountryChangeListener , NavigationStateListener,
        UpdateProfileConfigListener,UIResourceManager.IThemeChangedListener,
        PositioningManager.OnPositionChangedListener,Map.OnTransformListener{
    /**
     * Map configuration parameters.
     */
    MapHereConfiguration mapConfiguration;

    /**
     * Profile registry; this view subscribes to its "UnlockConfig" and "HereDisplayConfig" updates
     * on resume and unsubscribes on pause.
     */
    private ValriLin valriLin;
    /**
     * Unlock flags read by updateLongPressUnlock to keep longPressUnlocked in step.
     */
    private UnlockProfileModel unlockProfileModel;
    /**
     * Map context.
     */
    Map map;
    /**
     * MapControlView used to display the center, tilt and zoom buttons.
     */
    MapControlView mapControlView;
    /**
     * MapView used to display the map
     */
    MapView mapView;
    /**
     * Controller to display pois on map
     */
    AbstractMapPoiController poiController;
    /**
     * Chooses the configuration, the POI controllers' display modes, the orientation rule and the
     * background colour; it starts as NAV in initView, and setMapType acts only when the type
     * changes.
     */
    MapType mapType;
    /**
     * Flag to know if the map engine has been properly initialized and our data loaded
     */
    boolean mapInitialized;
    boolean routeVisible;
    /**
     * Timer started after a manual zoom while auto zoom is on
     */
    CountDownTimer centerMapTimer;
    /**
     * Day/night source; dayNightListener is added on resume and removed on pause.
     */
    private DayNightModeChooserService dayNightModeChooserService;
    private UIResourceManager uiResourceManager;
    /**
     * Receives readiness, engine errors, zoom steps and map-state changes; it may be null, so each
     * call is guarded.
     */
    CoyoteHereMapViewListener viewListener;
    /**
     * Integer copy of the map zoom. onMapTransformEnd refreshes it by rounding, the zoom buttons
     * step it within 5..19, and for NAV it is loaded from settings on resume and saved on pause.
     */
    private int zoomLevel = 16;
    /**
     * Time of the last button zoom; both zoom handlers ignore presses within 750 ms of it.
     */
    private long lastZoomTime;
    /**
     * Pending recenter order
     */
    private boolean recenterPending = false;
    /**
     * CCP object displayed at the current position
     */
    private HereCCPObject ccpObject = null;
    /**
     * Route information, if any
     */
    private MapRoute route;
    /**
     * Destination marker of the displayed route.
     */
    private MapMarker destinationMarker;
    /**
     * Last known position.
     */
    private GeoPosition position;
    /**
     * Tri-state: null means unknown (it is reset on every pause), otherwise whether navigation is
     * RUNNING. Check isNavigationStateKnown before unboxing it.
     */
    private Boolean navigationRunning = null;
    /**
     * Shared manager that reports engine readiness, computed routes, navigation state and map
     * update mode changes to this view.
     */
    private CoyoteHereManager coyoteHereManager;
    /**
     * Custom listener of centering map
     */
    private CenterMapButtonListener centerMapButtonListener = null;
    /**
     * Custom listener for navigation to some itinerary selection
     */
    ItineraryMapSelectionListener itinerarySelectionListener = null;
    /**
     * True while either long-press unlock flag in unlockProfileModel is set.
     */
    boolean longPressUnlocked;
    /**
     * POI controller used while navigation runs; setMapType rebuilds it with DETAIL for
     * ROUTE_CHOICE and GUIDANCE otherwise.
     */
    private GuidanceHereMapPoiController guidancePoiController;
    /**
     * Read once in initView; when true, the capture image view is made visible on resume.
     */
    private boolean captureMode;
    /**
     * Listener to theme change events
     */
    private MapThemeController mapThemeController;
    /**
     * Country passed to shouldDisplayTraffic; it stays "NONE" until onCountryChanged reports one.
     */
    private String countryCode = "NONE";
    /**
     * Profile-derived traffic permission; traffic shows only when this and the
     * "display_traffic_on_map" setting are both true.
     */
    private boolean trafficEnabled;
    /**
     * POI controller used when navigation is not running; setMapType rebuilds it with RADAR for
     * COMPASS and MAP otherwise.
     */
    private SimpleHereMapPoiController simplePoiController;
    /**
     * Created in initView and added to the map in onEngineInitialized; removed again on pause.
     */
    private MapSchemeChangedListener schemeChangedListener;
    private OnMapRenderListener mapRenderListener;
    /**
     * Added to the map gestures in onEngineInitialized and removed on pause; onViewDestroy drops
     * the reference.
     */
    private MapGestureListener mapGestureListener;
    private DayNightModeListener dayNightListener;
    /**
     * Image view stacked with the map; it is hidden and cleared on pause and is the target of
     * shiftMap when capture is enabled.
     */
    ImageView mapViewCapture;
    /**
     * Mirrors whether the map update mode is anything other than NONE; enterFreeCameraMode
     * switches the mode off only while this is true.
     */
    private boolean roadViewActive;
    /**
     * Only read by applyMapConfiguration, so a change takes effect at the next configuration pass.
     */
    private boolean tiltEnabled = true;
    Settings settings;
    private CountryServerUpdateService countryServerUpdateService;
    /**
     * Supplies the route colours through getMarginBottom, both when a route is shown and on theme
     * change.
     */
    private MapThemeViewModel themeViewModel;

    /**
     * All three constructors only forward to the superclass; the set-up lives in initView.
     */
    public CoyoteHereMapView(Context context) {
        super(context);
    }

    public CoyoteHereMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CoyoteHereMapView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected final void initView(Context context, AttributeSet attrs) {
        // The layout editor preview has no application services, so set-up stops there.
        if (this.isInEditMode()) return;

        // The application context must implement ICoyoteNewApplication, otherwise this cast
        // throws.
        ICoyoteNewApplication app =  (ICoyoteNewApplication) getContext().getApplicationContext();
	// Services
        DelayedTaskService delayedTaskService = app.getServiceRepository().get(DelayedTaskService.class);
        themeViewModel=app.getThemeViewModel();
        countryServerUpdateService = app.getServiceRepository().get(CountryServerUpdateService.class);
        // Provisional controller; setMapType replaces both controllers with variants tuned to the
        // new type.
        guidancePoiController = new GuidanceHereMapPoiController(delayedTaskService);
        valriLin = app.getValriLin();
        unlockProfileModel = app.getProfileRepository().getUnlockProfile();
        dayNightModeChooserService = app.getServiceRepository().get(DayNightModeChooserService.class);
        coyoteHereManager = app.getCoyoteHereManager();
        captureMode = app.getDeviceConfiguration().isMapCaptureEnabled();
        uiResourceManager = app.getUIResourceManager();
        simplePoiController = new SimpleHereMapPoiController(app, delayedTaskService);

        //Listeners
        mapRenderListener = new MapRenderListener(this);
        // Settings are expected to be an ICoyoteSettings instance.
        settings = (ICoyoteSettings) app.getSettings();
        mapThemeController = new MapThemeController(this);
        schemeChangedListener = new MapSchemeChangedListener(this, mapThemeController);
        dayNightListener = new DayNightModeListener(this, mapThemeController);
        // Stays false until onEngineInitialized attaches a Map; pause clears it again.
        mapInitialized = false;

        mapType = MapType.NAV;
        // The configuration depends on the map type, the settings and the current map theme, so it
        // is rebuilt whenever the type changes.
        mapConfiguration = MapHereConfiguration.create(mapType, settings, app.getMapThemeProvider().getMapTheme(settings));

        // Inflation must come before the findViewById lookups below.
        inflateLayout(context, R.layout.coyote_here_map, this);

        mapControlView = (MapControlView)findViewById(R.id.map_control_view);
        // This view receives the center, perspective and zoom button callbacks.
        mapControlView.setMapControlListener(this);
        mapView = (MapView)findViewById(R.id.map_view);
        mapViewCapture = (ImageView)findViewById(R.id.mapview_capture);
        mapGestureListener = new MapGestureListener(this);
        roadViewActive = true;
        // Only the control overlay can be configured now; map-level settings wait for
        // applyMapConfiguration once a Map exists.
        applyConfiguration();
    }
    /**
     * Stored only; applyMapConfiguration pushes it to the map gestures.
     */
    public void setTiltEnabled(boolean tiltEnabled) {
        this.tiltEnabled = tiltEnabled;
    }

    /**
     * NORTH_UP only when the "north_up" setting is on and the type is NAV; every other case uses
     * DYNAMIC on the shared road view.
     */
    public void setMapOrientation(){
        NavigationManager instance = NavigationManager.getInstance();
        NavigationManager.RoadView roadView = instance.getRoadView();
        if (settings.getBoolean("north_up") && mapType==MapType.NAV) {
            roadView.setOrientation(NavigationManager.RoadView.Orientation.NORTH_UP);
        } else {
            roadView.setOrientation(NavigationManager.RoadView.Orientation.DYNAMIC);
        }
    }

    /**
     * Selects the type of map that should be used
     *
     * @param type the map type to show
     */
    public void setMapType(MapType type) {
        // Rebuilds the configuration and POI controllers for a new type; calling it with the
        // current type does nothing.
        CoyoteApplication app = ((CoyoteApplication)getContext().getApplicationContext());
        if (mapType != type) {
            mapType = type;
            mapControlView.setMapType(mapType);
            mapConfiguration = MapHereConfiguration.create(mapType, settings, app.getMapThemeProvider().getMapTheme(settings));
            applyConfiguration();
            // Map-level settings are applied only if a Map exists; otherwise onEngineInitialized
            // applies them later.
            if (mapInitialized) {
                applyMapConfiguration();
                setMapOrientation();
            }
            // Detaches the old controller before both controllers are replaced, so none is left
            // attached to the map.
            setPoiController((AbstractMapPoiController) null);
            final DelayedTaskService delayedTaskService = app.getServiceRepository().get(DelayedTaskService.class);
            simplePoiController = new SimpleHereMapPoiController((CoyoteApplication) getContext().getApplicationContext(), mapType == MapType.COMPASS ? AlertMapDisplayProfile.DisplayTypeMode.RADAR : AlertMapDisplayProfile.DisplayTypeMode.MAP, delayedTaskService);
            guidancePoiController = new GuidanceHereMapPoiController(mapType == MapType.ROUTE_CHOICE ? AlertMapDisplayProfile.DisplayTypeMode.DETAIL : AlertMapDisplayProfile.DisplayTypeMode.GUIDANCE, delayedTaskService);
            // A controller is reattached only for non-COMPASS types with a known navigation state
            // and auto recenter; e.g. ROUTE_CHOICE while navigating attaches the DETAIL guidance
            // controller, and otherwise onNavigationStateChanged picks one later. The state check
            // keeps the unboxing below from seeing null.
            if (mapType != MapType.COMPASS && isNavigationStateKnown() && mapConfiguration.getAutoRecenter()) {
                setPoiController(navigationRunning ? guidancePoiController : simplePoiController);
            }
        }
    }

    /**
     * Swaps the active POI controller: the old one detaches, and the new one, if any, attaches to
     * the current map, which may still be null before engine init; passing null just clears it.
     */
    private void setPoiController(AbstractMapPoiController poiController1) {
        if (poiController != null) {
            poiController.detachMap();
        }
        poiController = poiController1;
        if (poiController != null) {
            poiController.attachMap(map);
        }
    }

    public void setCenterMapButtonListener(CenterMapButtonListener centerMapButtonListener) {
        this.centerMapButtonListener = centerMapButtonListener;
    }

    public void setItineraryMapSelectionListener(final ItineraryMapSelectionListener itinerarySelectionListener) {
        this.itinerarySelectionListener = itinerarySelectionListener;
    }

    // LIFECYCLE
    @Override
    public final void onViewResume() {
        // Listeners added here are removed in onViewPause, so resume and pause must stay paired.
        super.onViewResume();
        countryServerUpdateService.addCountryChangeListener(this);
        dayNightModeChooserService.addDayNightModeListener(dayNightListener);

        if (!mapInitialized) {
            // If the engine is ready the map is set up at once; otherwise this view waits, and
            // onEngineInitialized or onEngineInitError removes the init listener.
            if (coyoteHereManager.isReady()) {
                onEngineInitialized();
            } else {
                coyoteHereManager.addMapEngineInitListener(this);
            }
        }
        if (mapType == MapType.NAV) {
            // The NAV zoom level saved on pause is restored here.
            zoomLevel = settings.getMapZoomLevel();
        }

        valriLin.addUpdateProfileListener("UnlockConfig", this);
        valriLin.addUpdateProfileListener("HereDisplayConfig", this);
        // Brings longPressUnlocked up to date, since profile updates may have arrived while
        // paused.
        updateLongPressUnlock();
        uiResourceManager.addThemeChangedListener(this);
        // Forces visibility when capture mode is on and leaves it as it was otherwise.
        mapViewCapture.setVisibility(captureMode?VISIBLE:mapViewCapture.getVisibility());
    }

    @Override
    public final void onViewPause() {
        // Forgets the navigation state, so the first state event after resume always reselects a
        // POI controller.
        navigationRunning = null;
        setPoiController((AbstractMapPoiController) null);
        if (map != null) {
            // Tilt is saved while the Map still exists, before it is released below.
            settings.setMapTilt((int) map.getTilt());
        }
        if (mapType == MapType.NAV) {
            settings.setMapZoomLevel(zoomLevel);
        }
        // Also covers the case where the engine never finished initialising while the view was
        // shown.
        coyoteHereManager.removeMapEngineInitListener(this);

        // Teardown mirrors onEngineInitialized and runs only if that completed.
        if (mapInitialized) {
            // Dropping the CCP lets the next applyMapConfiguration add it to the new Map.
            if (ccpObject != null) {
                map.removeMapObject(ccpObject.getModel());
                ccpObject = null;
            }

            // remove the listeners on the here manager
            coyoteHereManager.removeRouteListener((RouteListener) this);
            coyoteHereManager.removeNavigationStateListener((NavigationStateListener) this);
            coyoteHereManager.removeMapUpdateModeListener((MapUpdateModeListener) this);
            // Release the current map
            mapInitialized = false;

            if (mapViewCapture != null) {
                mapViewCapture.setVisibility(GONE);
                mapViewCapture.setImageResource(android.R.color.transparent);
            }
            mapView.removeOnMapRenderListener(mapRenderListener);
            mapView.setOnTouchListener(null);
            map.removeTransformListener(this);
            MapGesture mapGesture = mapView.getMapGesture();
            if (mapGesture != null) {
                mapGesture.removeOnGestureListener(mapGestureListener);
            }
            // The Map is detached from the view before the view is paused and the reference
            // dropped.
            mapView.setMap(null);
            mapView.onPause();
            map.removeSchemeChangedListener(schemeChangedListener);
            // A fresh Map is created by the next onEngineInitialized.
            map = null;
            PositioningManager.getInstance().removeListener(this);
        }
        // Cleared so the next initialisation reads the position again from PositioningManager.
        position = null;

        valriLin.removeUpdateProfileListener("UnlockConfig", this);
        valriLin.removeUpdateProfileListener("HereDisplayConfig", this);
        uiResourceManager.removeThemeChangedListener(this);
        countryServerUpdateService.removeCountryChangeListener(this);
        dayNightModeChooserService.removeDayNightModeListener(dayNightListener);
        super.onViewPause();
    }

    @Override
    public final void onViewDestroy() {
        // Drops listener and controller references; after this, setDefaultPoiZIndex or a
        // navigation state change would dereference null controllers.
        centerMapButtonListener = null;
        itinerarySelectionListener = null;
        simplePoiController = null;
        guidancePoiController = null;
        dayNightListener=null;
        mapGestureListener=null;
        super.onViewDestroy();
    }

    public void setListener(CoyoteHereMapViewListener listener) {
        viewListener = listener;
    }


    /**
     * Returns HERE SDK Map class instance
     *
     * @return The map object
     */
    public final Map getMap() {
        // Null before engine initialisation and after every pause.
        return map;
    }

    @Override
    public final void onEngineInitialized() {

        // Removes itself first, so initialisation runs once per registration.
        coyoteHereManager.removeMapEngineInitListener(this);
        // An existing Map is reused.
        if (map == null) {
            map = new Map();
        }
        mapView.onResume();
        mapView.setMap(map);
        mapInitialized = true;

        // Position resolution order: a position kept from earlier, then a valid current fix, then
        // the last known position, and finally a fixed fallback coordinate with hasUserPosition
        // false.
        boolean hasUserPosition = true;
        if (position == null) {
            PositioningManager positioningManager = PositioningManager.getInstance();
            if (positioningManager.hasValidPosition()) {
                position = positioningManager.getPosition();
            } else {
                position = positioningManager.getLastKnownPosition();
                if (!position.isValid()) {
                    position = new GeoPosition(new GeoCoordinate(46.733242, 2.644830));
                    hasUserPosition = false;
                }
            }
        }
        map.setCenter(position.getCoordinate(), Map.Animation.NONE);
        // With a user position the saved zoomLevel is used (e.g. 16); the fallback coordinate is
        // shown at zoom 5.
        map.setZoomLevel(hasUserPosition ? zoomLevel : 5D, Map.Animation.NONE);

        map.setExtrudedBuildingsVisible(false);
        Map.enableMaximumFpsLimit(true);
        // Carto markers and landmarks are hidden only for COMPASS.
        map.setCartoMarkersVisible(mapType != MapType.COMPASS);

        map.setLandmarksVisible(mapType != MapType.COMPASS);
        map.setStreetLevelCoverageVisible(false);
        // Traffic shows only if both the setting and the country/profile permission allow it.
        map.setTrafficInfoVisible(settings.getBoolean("display_traffic_on_map") && trafficEnabled);
        map.addTransformListener(this);
        map.addSchemeChangedListener(schemeChangedListener);
        MapGesture mapGesture = mapView.getMapGesture();
        if (mapGesture != null) {
            // Registered with priority 0, and false for the last argument.
            mapGesture.addOnGestureListener(mapGestureListener, 0, false);
        }

        ICoyoteNewApplication app = (ICoyoteNewApplication) getContext().getApplicationContext();
        final CoyoteHereManager coyoteHereManager = app.getCoyoteHereManager();
        // Shares this Map with the manager through a static setter, so the manager works on the
        // map most recently initialised.
        CoyoteHereManager.setMap(map);
        // Sets the initial road-view mode without animation.
        updateMapUpdateMode(false);
        // Needs the Map attached to the view and the position resolved, both done above.
        applyMapConfiguration();
        mapView.addOnMapRenderListener(mapRenderListener);
        coyoteHereManager.addRouteListener((RouteListener) this);
        coyoteHereManager.addNavigationStateListener((NavigationStateListener) this);
        coyoteHereManager.addMapUpdateModeListener((MapUpdateModeListener) this);
        // Registered through a WeakReference; removed again on pause.
        PositioningManager.getInstance().addListener(new WeakReference<>(this));
        // Listeners are told last, once the map is fully configured.
        if (viewListener != null) {
            viewListener.onMapViewReady(this);
        }
    }

    @Override
    public final void onEngineInitError(OnEngineInitListener.Error error) {
        // mapInitialized stays false, so the next resume tries again.
        coyoteHereManager.removeMapEngineInitListener(this);
        if (viewListener != null) {
            viewListener.onEngineInitError(error);
        }
    }

    // Map Configuration
    private void applyConfiguration() {
        // Only pushes the configuration to the control overlay; works before the Map exists.
        mapControlView.setHereConfiguration(mapConfiguration);
    }

    private void applyMapConfiguration() {
        // Map mode
        MapMode mapConfigurationMapMode = mapConfiguration.getMapMode();
        // Forced, so tilt and transform centre are reapplied even when the saved mode is
        // unchanged.
        switchMapMode(mapConfigurationMapMode, true);
        setMapOrientation();

        // Copyright logo position
        CopyrightLogoPosition copyrightLogoPosition = mapConfiguration.getCopyrightLogoPosition();
        // With no fixed logo position, placement is left to a layout-change listener.
        if (copyrightLogoPosition != null) {
            mapView.setCopyrightLogoPosition(copyrightLogoPosition);
        } else {
            mapView.addOnLayoutChangeListener(new MapLayoutChangeListener(this));
        }

        // POIS and Street name
        boolean showScaleBar = mapConfiguration.getShowScaleBar();
        // Street names are shown only when the "display_streets_name" setting is on and the
        // configuration's getShowScaleBar is true.
        MapThemeHelper.applyVisibleLayers(map, settings.getBoolean("display_streets_name") && showScaleBar);
        // Buildings are shown only on NAV maps with "setting_nav_display_building" enabled.
        MapThemeHelper.setBuildingsAndLandmarksVisible(map, mapType == MapType.NAV && settings.getBoolean("setting_nav_display_building"));
        mapThemeController.applyTheme();
        MapThemeHelper.configureMapMarkers(map);

        // Map rendering FPS
        Map.setMaximumFps(mapConfiguration.getZoomLevel());

        // CCP pointer
        boolean showCenterPointer = mapConfiguration.isInitialized();
        if (showCenterPointer) {
            if (ccpObject == null) {
                ccpObject = HereCCPObject.getInstance();
                if (position != null) {
                    ccpObject.updateFromPosition(position);
                } else {
                    GeoCoordinate target = map.getCenter();
                    ccpObject.updateFromCoordinate(target);
                }
                map.addMapObject(ccpObject.getModel());
            }
        } else if (ccpObject != null) {
            map.removeMapObject(ccpObject.getModel());
            ccpObject = null;
        }

        // Route
        if (mapConfiguration.getShowPoi()) {
            if (route != null) {
                showRoute(route);
            }
        } else if (route != null) {
            showRoute(null);
        }

        // Map interaction & gesture
        boolean mapInteractionEnabled = mapConfiguration.getShowRouteOverlay();
        mapView.getMapGesture().setAllGesturesEnabled(mapInteractionEnabled);
        mapView.getMapGesture().setTiltEnabled(tiltEnabled);

    }

    /**
     * Applies the road view update mode, with or without auto zoom.
     */
    private void updateMapUpdateMode(boolean animate) {
        // "zoom_auto" selects ROADVIEW (auto zoom); otherwise ROADVIEW_NOZOOM keeps the user's
        // zoom.
        NavigationManager.MapUpdateMode mapUpdateMode;
        if (settings.getBoolean("zoom_auto")) {
            mapUpdateMode = NavigationManager.MapUpdateMode.ROADVIEW;
        } else {
            mapUpdateMode = NavigationManager.MapUpdateMode.ROADVIEW_NOZOOM;
        }
        // Animation and the FPS limit are set only when the mode change succeeds, and animation
        // only for ROADVIEW_NOZOOM with animate true; the orientation is reapplied either way.
        NavigationManager.Error error = NavigationManager.getInstance().setMapUpdateMode(mapUpdateMode);
        if (error == NavigationManager.Error.NONE) {
            NavigationManager.getInstance().getRoadView().setAnimationEnabled(mapUpdateMode == NavigationManager.MapUpdateMode.ROADVIEW_NOZOOM && animate);
            Map.enableMaximumFpsLimit(true);
        }
        setMapOrientation();
    }

    /**
     * Does nothing when the mode is unchanged unless forced; a change clears any centre override
     * and, for NAV, persists the mode.
     */
    private void switchMapMode(final MapMode mode, final boolean forceOnStartup) {
        if (forceOnStartup || mapConfiguration.getMapMode() != mode) {
            mapConfiguration.setMapMode(mode);

            mapConfiguration.resetCenterOverride();
            if (mapType == MapType.NAV) {
                mapConfiguration.saveMapMode(settings);
            }
            if (map != null) {
                StringBuilder builder = new StringBuilder("switchMapMode : set");
                builder.append(" ").append(mode);

                updateMapTransformCenter();

                // Perspective tilts the map to 60 degrees and Flat to 0.
                map.setTilt(mode == MapMode.Perspective ? 60.0f : 0.0f);
            }
        }
    }

    /**
     * Does nothing until the map has a non-zero width. The configuration's centre ratio is scaled
     * by the map size; e.g. 1080x1920 with ratio (0.5, 0.75) gives a transform centre of (540,
     * 1440).
     */
    protected final void updateMapTransformCenter() {
        if (map != null && map.getWidth() != 0) {
            // Compute new screen position
            PointF offsetRatio = mapConfiguration.getCenter();
            float x = map.getWidth() * offsetRatio.x;
            float y = map.getHeight() * offsetRatio.y;
            StringBuilder builder = new StringBuilder("updateMapTransformCenter");
            builder.append(": ").append(map.getWidth()).append("/").append(map.getHeight());
            builder.append(" ratio.x = ").append(offsetRatio.x);
            builder.append(" raito.y = ").append(offsetRatio.y);
            builder.append(" x = ").append(x);
            builder.append(" y = ").append(y);

            // Apply new transform center
            map.setTransformCenter(new PointF(x, y));
        }
    }

    /**
     * Set zoom Level on map.
     */
    public void setZoomLevel(int level, Map.Animation animation) {
        // Ignored before engine initialisation.
        if (map != null) {
            map.setZoomLevel(level, animation);
        }
    }

    @Override
    public void onMapTransformStart() {

    }

    @Override
    public void onMapTransformEnd(MapState mapState) {
        // Zoom is rounded to an integer; e.g. 16.6 becomes 17, and the listener hears only about
        // actual changes.
        int z = (int) Math.round(mapState.getZoomLevel());
        if (z != zoomLevel) {
            zoomLevel = z;
            if (viewListener != null) {
                viewListener.onAnimationStep(zoomLevel);
            }
        }
        // Set by recenterMap: once the recenter animation ends, road-view following is restored
        // with animation.
        if (recenterPending) {
            updateMapUpdateMode(true);
            recenterPending = false;
        }
        // Level 19 is the top level, matching the zoom-in button cap, so the overlay then shows
        // the maxed state.
        if (z < 19) {
            mapControlView.setZoomLevel(MapZoomLevel.ZOOMED);
        } else {
            mapControlView.setZoomLevel(MapZoomLevel.ZOOMED_MAX);
        }
    }

    /**
     * Cancels any running timer so only one exists, and switches to ROADVIEW_NOZOOM so the manual
     * zoom is not overridden straight away.
     */
    private void startAutoZoomTimer() {
        cancelAutoZoomTimer();
        NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.ROADVIEW_NOZOOM);
        centerMapTimer = new CenterMapTimer(this);
        centerMapTimer.start();
    }
    private void cancelAutoZoomTimer() {
        if (centerMapTimer != null) {
            centerMapTimer.cancel();
            centerMapTimer = null;
        }
    }

    /**
     * Shows the computed route on the map when the configuration displays routes
     */

    @Override
    public final void onRouteComputed(Route route) {
        // Ignored while the configuration hides routes; a null route clears the current one.
        if (!mapConfiguration.getShowPoi()) return;
        showRoute(route != null ? new MapRoute(route) : null);
    }

    /**
     * Clears any previous route and destination marker first, so at most one of each is on the
     * map.
     */
    private void showRoute(MapRoute mapRoute) {
        // Cleanup
        if (route != null) {
            map.removeMapObject(route);
            route.setVisible(false);
            route = null;
        }
        if (destinationMarker != null) {
            map.removeMapObject(destinationMarker);
            destinationMarker = null;
        }

        if (mapRoute != null) {
            UIResourceManager resourceManager = ((ICoyoteNewApplication) getContext().getApplicationContext()).getUIResourceManager();
            route = mapRoute;
            // Route traffic follows the same two conditions as map traffic.
            route.setTrafficEnabled(settings.getBoolean("display_traffic_on_map") && trafficEnabled);
            route.setColor(themeViewModel.getMarginBottom());
            route.setTraveledColor(themeViewModel.getMarginBottom());
            map.addMapObject(route);
            // The flag icon comes from the theme resources and is scaled to 60%; e.g. 100x120
            // becomes 60x72.
            byte[] imageRouteData = resourceManager.getImageData("HereFlagIcon");
            Bitmap imageRouteBitmap = BitmapFactory.decodeByteArray(imageRouteData, 0, imageRouteData.length);
            float scaleRouteBitMap = 0.6f;
            if (imageRouteBitmap != null) {
                imageRouteBitmap = Bitmap.createScaledBitmap(imageRouteBitmap, (int)(imageRouteBitmap.getWidth() * scaleRouteBitMap), (int)(imageRouteBitmap.getHeight() * scaleRouteBitMap), true);
            }
            Image destinationMarkerIcon = new Image();
            destinationMarkerIcon.setBitmap(imageRouteBitmap);
            destinationMarker = new MapMarker(mapRoute.getRoute().getDestination(), destinationMarkerIcon);
            // The anchor is centred horizontally at 95% of the height, so the bottom of the icon
            // sits on the destination; e.g. 60x72 gives (30, 68.4).
            destinationMarker.setAnchorPoint(new PointF(destinationMarkerIcon.getWidth() / 2.0f, destinationMarkerIcon.getHeight() * 0.95f));
            destinationMarker.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
            map.addMapObject(destinationMarker);
        }
    }

    @Override
    public final void onNavigationStateChanged(NavigationState state) {
        // REROUTING keeps the current state, RUNNING means navigating, and every other state means
        // not navigating.
        switch(state) {
            case REROUTING:
                break;
            case RUNNING:
                updatePoiForNavigation(true);
                break;
            default:
                updatePoiForNavigation(false);
                break;
        }
    }

    private void updatePoiForNavigation(boolean running) {
        // Acts only when the state is unknown or changed; the first test short-circuits, so a null
        // navigationRunning is never unboxed.
        if (!isNavigationStateKnown() || navigationRunning != running) {
            // Update navigation running state
            navigationRunning = running;

            // Do not display any poi if autoRecenter is not
            // activated
            if (!mapConfiguration.getAutoRecenter()) return;

            // otherwise update poi controller type
            if (running && !guidancePoiController.isAttached()) {
                setPoiController(guidancePoiController);
            } else if (!running && !simplePoiController.isAttached()) {
                setPoiController(simplePoiController);
            }
        }
    }

    private boolean isNavigationStateKnown() {
        return (navigationRunning != null);
    }

    /**
     * Called when a {@link NavigationManager} {@link NavigationManager.MapUpdateMode} is changed
     * @param mode
     */
    @Override public final void onMapUpdateModeChanged(NavigationManager.MapUpdateMode mode) {
        // FAVORITE and ROUTE_CHOICE maps ignore road-view mode changes.
        if (mapType == MapType.FAVORITE || mapType == MapType.ROUTE_CHOICE) return;

        // Any mode other than NONE means the map follows the road view, so the center button is
        // hidden.
        boolean active = (mode != NavigationManager.MapUpdateMode.NONE);
        roadViewActive = active;
        if (active) {
            mapControlView.hideCenterButton();
        }
        if (viewListener != null) {
            viewListener.onMapStateChanged(active);
        }
    }

    /**
     * Position updated
     */
    @Override public void onPositionUpdated(PositioningManager.LocationMethod method, GeoPosition geoPosition, boolean mapMatched) {
        // Save current position
        if (geoPosition != null && geoPosition.isValid()) {
            // Null or invalid fixes are ignored, keeping the previous position.
            position = geoPosition;
        } else {
            return;
        }
        if (ccpObject != null) {
            ccpObject.updateFromPosition(position);
        }
    }
    @Override public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod, PositioningManager.LocationStatus locationStatus) {
        //No implementation needed
    }

    @Override
    public void onProfilesUpdated(String profileType) {
        // Unlock updates refresh long-press state; display updates re-evaluate traffic for the
        // current country.
        if ("UnlockConfig".equals(profileType)) {
            updateLongPressUnlock();
        } else if ("HereDisplayConfig".equals(profileType)) {
            final ICoyoteNewApplication app = (ICoyoteNewApplication) getContext().getApplicationContext();
            trafficEnabled = app.getProfileRepository().getHereDisplayProfile().shouldDisplayTraffic(countryCode);
            updateTrafficInfo();
        }
    }
    @Override
    public final void onCountryChanged(String countryCode, CountryServerUpdateService.ServiceLevel serviceLevel) {
        // The country is stored first so later profile updates use it too.
        this.countryCode = countryCode;
        final ICoyoteNewApplication app = (ICoyoteNewApplication) getContext().getApplicationContext();
        trafficEnabled = app.getProfileRepository().getHereDisplayProfile().shouldDisplayTraffic(this.countryCode);
        updateTrafficInfo();
    }

    /**
     * Applies the traffic decision to the map and to the current route, each only if present.
     */
    private void updateTrafficInfo() {
        if (map != null) {
            map.setTrafficInfoVisible(settings.getBoolean("display_traffic_on_map") && trafficEnabled );
        }
        if (route != null) {
            route.setTrafficEnabled(settings.getBoolean("display_traffic_on_map") && trafficEnabled);
        }
    }

    /**
     * Sets the flag when either unlock is granted and clears it only when both are withdrawn.
     */
    private void updateLongPressUnlock() {
        if ((unlockProfileModel.isLongPressMapMenuUnlocked() || unlockProfileModel.isLongPressMapGoToUnlocked()) && !longPressUnlocked) {
            longPressUnlocked = true;
        } else if (!unlockProfileModel.isLongPressMapMenuUnlocked() && !unlockProfileModel.isLongPressMapGoToUnlocked() && longPressUnlocked) {
            longPressUnlocked = false;
        }
    }

    /**
     * Slides the visible map view left by a quarter of the margin; e.g. leftMargin 400 gives x =
     * -100, either over 300 ms linearly or at once. The capture image is moved instead of the map
     * when capture is enabled.
     */
    public final void shiftMap(final boolean animated, final int leftMargin) {
        boolean shouldCapture = ((ICoyoteNewApplication) getContext().getApplicationContext()).getDeviceConfiguration().isMapCaptureEnabled();
        if (animated) {
            ObjectAnimator animator;
            if (shouldCapture) {
                animator = ObjectAnimator.ofFloat(mapViewCapture, "x", -leftMargin / 4.0f);
            } else {
                animator = ObjectAnimator.ofFloat(mapView, "x", -leftMargin / 4.0f);
            }
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else {
            if (shouldCapture) {
                mapViewCapture.setX(-leftMargin / 4.0f);
            } else {
                mapView.setX(-leftMargin / 4.0f);
            }
        }
    }

    /**
     * Counterpart of shiftMap: returns the same target view to x = 0.
     */
    public final void resetMapShift(final boolean animated) {
        boolean shouldCapture = ((ICoyoteNewApplication) getContext().getApplicationContext()).getDeviceConfiguration().isMapCaptureEnabled();
        if (animated) {
            ObjectAnimator animator;
            if (shouldCapture) {
                animator = ObjectAnimator.ofFloat(mapViewCapture, "x", 0f);
            } else {
                animator = ObjectAnimator.ofFloat(mapView, "x", 0f);
            }
            animator.setDuration(300);
            animator.setInterpolator(new LinearInterpolator());
            animator.start();
        } else {
            if (shouldCapture) {
                mapViewCapture.setX(0f);
            } else {
                mapView.setX(0f);
            }
        }
    }

    /**
     * Stores a centre override and recomputes the transform centre; the recompute waits until the
     * map is laid out.
     */
    public void setTransformCenter(PointF newCenter) {
        if (mapConfiguration != null) {
            mapConfiguration.setCenterOverride(newCenter);
            updateMapTransformCenter();
        }
    }
    public void setZoomLevel(int level) {
        setZoomLevel(level, Map.Animation.NONE);
    }

    /**
     * Extra gesture listeners use priority 0 like the internal one; nothing happens while the view
     * or gestures are missing.
     */
    public final void addMapGestureListener(MapGesture.OnGestureListener maoGestureListener) {
        if (mapView != null) {
            final MapGesture mapGesture = mapView.getMapGesture();
            if (mapGesture != null) {
                mapGesture.addOnGestureListener(maoGestureListener, 0, false);
            }
        }
    }

    public final void removeMapGestureListener(MapGesture.OnGestureListener mapGestureListener) {
        if (mapView != null) {
            final MapGesture mapGesture = mapView.getMapGesture();
            if (mapGesture != null) {
                mapGesture.removeOnGestureListener(mapGestureListener);
            }
        }
    }

    /**
     * Forwards the route to the guidance controller whether or not it is attached.
     */
    public void setGuidanceRoute(Route route) {
        guidancePoiController.onRouteComputed(route);
    }

    /**
     * Clears the active controller's objects but leaves it attached.
     */
    public final void refreshPoiController() {
        if (poiController != null) {
            poiController.removeAllMapObjects();
        }
    }


    @Override
    public final void onThemeChanged(UIResourceManager uiResourceManager) {
        mapThemeController.applyTheme();
        // COMPASS maps use a separate background colour key; the same colour is given to the map
        // and the capture view.
        int backgroundColor = uiResourceManager.getColor(mapType == MapType.COMPASS ? "HereCompassBackgroundColor" : "HereBackgroundColor");
        mapView.setBackgroundColor(backgroundColor);
        mapViewCapture.setBackgroundColor(backgroundColor);
        if (route != null) {
            route.setColor(themeViewModel.getMarginBottom());
            route.setTraveledColor(themeViewModel.getMarginBottom());
        }
    }

    /**
     * Both controllers get the level, so it holds whichever one is attached later.
     */
    public void setDefaultPoiZIndex(int zIndex) {
        simplePoiController.setDisplayLevel(zIndex);
        guidancePoiController.setDisplayLevel(zIndex);
    }

    /**
     * Stops any auto-zoom timer, then animates to the position at zoom 17 with heading 0 for
     * north-up or the travel heading (e.g. 90), and tilt 60 or 0; recenterPending makes the end of
     * the transform restore road-view following. Without a position the road-view mode is restored
     * directly.
     */
    public final void recenterMap() {
        setMapOrientation();
        cancelAutoZoomTimer();

        if (position != null) {
            float orientation = settings.getBoolean("north_up") ? 0.0F : (float) position.getHeading();
            recenterPending = true;
            //center the map on the current position
            map.setCenter(position.getCoordinate(), Map.Animation.BOW, 17, orientation, mapConfiguration.getMapMode() == MapMode.Perspective ? 60 : 0);
        } else {
            updateMapUpdateMode(false);
        }
    }

    /**
     * Listener for button CENTER
     */
    @Override
    public final void onReset() {
        // Every press is tracked; a custom listener returning true suppresses the default
        // recenter.
        Tracker.getInstance().trackEvent(TrackingEventEnum.CENTER_MAP);
        if (centerMapButtonListener == null || !centerMapButtonListener.onCenterMapClicked()) {
            recenterMap();
        }
    }

    /**
     * Stops road-view following, then moves to the coordinate at zoom 16 keeping the current tilt,
     * LINEAR when smooth and BOW otherwise; the Map must already exist.
     */
    public final void moveCamera(double latitude, double longitude, float orientation, boolean smoothMove) {
        NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
        enterFreeCameraMode();
        if (smoothMove) {
            map.setCenter(new GeoCoordinate(latitude, longitude), Map.Animation.LINEAR, 16d, orientation, map.getTilt());
        }else{
            map.setCenter(new GeoCoordinate(latitude, longitude), Map.Animation.BOW, 16d, orientation, map.getTilt());
        }
    }

    /**
     * Listener for button PERSPECTIVE
     */
    @Override
    public final void onPerspectiveToggled(boolean enable) {
        // Both directions click, then change mode only if it differs from the current one.
        if (enable) {
            CoyoteSoundController.playClick();
            switchMapMode(MapMode.Perspective, false);
        } else {
            CoyoteSoundController.playClick();
            switchMapMode(MapMode.Flat, false);
        }
    }

    /**
     * Listener for button ZOOM IN
     */
    @Override
    public final void onRecenter() {
        // Zooms in one level, at most to 19 and not within 750 ms of the last press; e.g. 18
        // becomes 19 and the overlay shows the maxed state.
        if (System.currentTimeMillis() - lastZoomTime > 750 && zoomLevel < 19) {
            CoyoteSoundController.playClick();
            int zoomLevel1 = zoomLevel + 1;
            if (zoomLevel1 == 19) {
                mapControlView.setZoomLevel(MapZoomLevel.ZOOMED_MAX);
            } else {
                mapControlView.setZoomLevel(MapZoomLevel.ZOOMED);
            }
            // Under auto zoom in ROADVIEW, the timer keeps the road view from undoing the manual
            // zoom.
            if (settings.getBoolean("zoom_auto") && NavigationManager.getInstance().getMapUpdateMode() == NavigationManager.MapUpdateMode.ROADVIEW) {
                startAutoZoomTimer();
            }
            setZoomLevel(zoomLevel1);
            lastZoomTime = System.currentTimeMillis();
        }
    }

    /**
     * Listener for button ZOOM OUT
     */
    @Override
    public final void onZoomIn() {
        // Zooms out one level, not below 5, with the same 750 ms throttle and auto-zoom timer
        // rule.
        if (System.currentTimeMillis() - lastZoomTime > 750 && zoomLevel > 5) {
            CoyoteSoundController.playClick();
            int zoom = zoomLevel - 1;
            if (settings.getBoolean("zoom_auto") && NavigationManager.getInstance().getMapUpdateMode() == NavigationManager.MapUpdateMode.ROADVIEW) {
                startAutoZoomTimer();
            }
            setZoomLevel(zoom);
            lastZoomTime = System.currentTimeMillis();
        }
    }

    /**
     * Switch to free mode
     */
    final void enterFreeCameraMode() {
        // Does nothing when map gestures are disabled
        if (!mapConfiguration.getShowRouteOverlay()) {
            // With gestures disabled, the map stays in its current mode.
            return;
        }
        // Unlock interaction and deactivate RoadView mode
        mapControlView.setFollowingEnabled(true);
        mapControlView.setMapCenterButtonVisibility(true);
        recenterPending = false;
        // The mode is switched to NONE only if road view was active; the FPS limit is lifted for
        // free movement.
        if (roadViewActive) {
            NavigationManager.Error error = NavigationManager.getInstance().setMapUpdateMode(NavigationManager.MapUpdateMode.NONE);
            Map.enableMaximumFpsLimit(false);
            StringBuilder builder = new StringBuilder("onNavCameraActive : set RoadView error = ");
            builder.append(error.name());
        }
    }

    /**
     * Starts navigation only for a found location without error; the view's context must be an
     * Activity.
     */
    static void navigateToLocation(CoyoteHereMapView view, Location loc, ErrorCode error) {
        if (loc != null && error == ErrorCode.NONE) {
            Destination destination = DestinationConverter.toDestination(DestinationModelConverter.fromLocation(loc));
            // Navigate to the selected point
            DefaultActivityHelper.startNavigation((Activity)view.getContext(), destination, false, true);
        }
    }

    /**
     * Listener of the center map button
     */
    public interface CenterMapButtonListener {
        /**
         * @return true when the click has been handled
         */
        boolean onCenterMapClicked();
    }

    /**
     * Defines the listener responding to itinerary~map interaction
     */
    public interface ItineraryMapSelectionListener {

        /**
         * Receives the polylines of the selected itinerary.
         */
        void onItinerarySelected(List<MapPolyline> list);
    }
}
