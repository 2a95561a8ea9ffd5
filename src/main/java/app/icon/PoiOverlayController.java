/*
 * Base class that keeps one MapPopupManager per POI id and turns it into map overlays, sets popup
 * visibility by zoom, and shows a popup bubble when a marker is tapped. attachView must run before
 * any update: it stores the MapController, subscribes to tap events, registers for zoom and
 * country updates, and sets started. In a refresh pass, a subclass calls updatePoi for each POI to
 * collect ids, then calls removeMissingPois with those ids to drop the rest. popupManagers doubles
 * as the lock for all of this, and started guards each step so that nothing is drawn after
 * detachView.
 */
package app.icon;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import app.concurrent.scheduling.Cancellable;
import app.concurrent.scheduling.TaskScheduler;
import app.guidance.icons.GuidanceIconSet;
import app.map.markers2.HereMapMarker;
import app.mapcontrol.MapViewController;
import app.mapobjects.ConfirmationLayout;
import app.mapobjects.CountLayout;
import app.mapobjects.MapObjectGenerator;
import app.mapobjects.NavigationSettings;
import app.mapobjects.PoiMapObjectModel;
import app.mapobjects.PopupCanvas;
import app.mapobjects.PopupDelegate;
import app.mapobjects.PopupDelegateFactory;
import app.mapobjects.PopupLayout;
import app.measure.Duration2;
import app.mappopup.MapPopup;
import app.mappopup.MapPopupGroup;
import app.mappopup.MapPopupManager;
import app.navigation3.AppComponent;
import app.overlay.MapOverlay;
import app.profiles.ProfileDisplayConfig;
import app.profiles.ProfileListSource;
import app.touch.TouchGestureStreams;
import alert2.AlertType;
import alertmodel.VigilanceZone;
import datasource.TypedDataSource;
import log.LogDelegate;
import map.MapLayer;
import map2.MapController;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode;
import com.fenlerix.coyote.services.alertingprofile.map.profile.MapPopupContent;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public abstract class PoiOverlayController implements CountryServerUpdateService.CountryServerUpdateListener, MapViewController.IntListener {

    public static final int logTag;
    /**
     * Delay passed to the scheduler for dismissing a shown popup.
     */
    private static final Duration2 refreshDelay;
    private Cancellable animationTask;
    private Context context;
    final DisplayTypeMode displayType;
    private HereMapMarker popupOverlay;
    /**
     * Keyed by POI id, the same id that prefixes marker descriptions; it is also the monitor for
     * every change to the set of managers.
     */
    final ConcurrentHashMap<String, MapPopupManager> popupManagers;
    private Disposable subscription;
    private TouchGestureStreams profileService;
    /**
     * True between attachView and detachView; checked under the popupManagers lock before any map
     * change.
     */
    boolean started;
    /**
     * Marker whose popup is currently shown; tapping it again hides the popup.
     */
    private MapPopup selectedMarker;
    MapController mapController;
    private final TaskScheduler scheduler;
    private MapViewController poiManager;
    /**
     * Used until attachView reads the real zoom, and compared against profile thresholds in
     * refreshVisibility.
     */
    private int zoomLevel = 16;
    /**
     * Passed unchanged to generateMapObjects on each updatePoi call.
     */
    private int mapMode = 0;
    private final CountryServerUpdateService countryUpdateService;
    private ProfileListSource geometryProvider;
    private final MapSettingsRepository settingsRepository;
    private final MapObjectGenerator contentProvider;

    static {
        logTag = 0;
        refreshDelay = Duration2.ofSeconds(5L);
    }

    PoiOverlayController(
            Context context,
            DisplayTypeMode displayTypeMode,
            TaskScheduler scheduler,
            MapViewController poiManager,
            TouchGestureStreams profileService,
            CountryServerUpdateService countryUpdateService,
            ProfileListSource mapProfileService,
            MapObjectGenerator mapContentProvider,
            MapSettingsRepository mapSettingsRepository
    ) {
        this.context = context;
        this.poiManager = poiManager;
        this.profileService = profileService;
        this.popupManagers = new ConcurrentHashMap<>();
        displayType = displayTypeMode;
        this.scheduler = scheduler;
        this.countryUpdateService = countryUpdateService;
        this.geometryProvider = mapProfileService;
        this.settingsRepository = mapSettingsRepository;
        this.contentProvider = mapContentProvider;
    }

    public static void onMarkerTapped(PoiOverlayController poiOverlayController, MapPopup mapPopup) {
        // A second tap on the marker whose popup is open closes the popup instead of rebuilding
        // it.
        if (mapPopup.equals(poiOverlayController.selectedMarker)) {
            poiOverlayController.hidePopup();
            return;
        }

        String description = mapPopup.getDescription();

        // Marker descriptions have the form "<poi id>_<group index>".
        if (!(description == null || description.isEmpty())) {
            // Splits at the last underscore, so ids may themselves contain underscores; for
            // example, "a_b_2" gives id "a_b" and group index 2. A non-numeric index makes
            // parseInt throw NumberFormatException.
            int indexOf = description.lastIndexOf("_");
            if (indexOf != -1) {
                String substring = description.substring(0, indexOf);
                int parseInt = Integer.parseInt(description.substring(indexOf + 1));
                // An empty id, as in "_3", is ignored without error.
                if (!substring.isEmpty()) {
                    MapPopupManager mapPopupManager = poiOverlayController.popupManagers.get(substring);
                    if (mapPopupManager != null) {
                        // The number after the underscore selects the tapped group from the
                        // manager's popup list.
                        MapPopupGroup mapPopupGroup = mapPopupManager.getPopups().get(parseInt);
                        MapPopupGroup.PopupContentState contentState = mapPopupGroup.getContentState();
                        // Groups with no content state, and disabled groups, show no popup and
                        // schedule no dismiss.
                        if (!(contentState == null || !mapPopupGroup.isEnabled())) {
                            // Closes any popup already open before the new one is built.
                            poiOverlayController.hidePopup();
                            AppComponent cc = (AppComponent) poiOverlayController.context.getApplicationContext();
                            NavigationSettings navigationSettings = cc.getMapComponent().getNavigationSettings();
                            GuidanceIconSet iconSet = cc.getMapComponent().createRouteCalculator(poiOverlayController.context);
                            PopupCanvas popupCanvas = new PopupCanvas(poiOverlayController.context, iconSet);
                            Bitmap bitmap = null;
                            ArrayList<PopupDelegate> arrayList = new ArrayList<>();
                            List<MapPopupContent> content = contentState.getContent();
                            ArrayList<MapPopupContent> arrayList2 = new ArrayList<>(content);
                            // Speed limit is taken out of the list but remembered, because it gets
                            // no delegate here and only affects which layout is chosen.
                            boolean contains = arrayList2.contains(MapPopupContent.SPEED_LIMIT);
                            arrayList2.remove(MapPopupContent.SPEED_LIMIT);
                            for (MapPopupContent mapPopupContent : arrayList2) {
                                PopupDelegate delegate = ((PopupDelegateFactory) navigationSettings).createDelegate(mapPopupContent);
                                if (delegate != null) {
                                    // Takes at most two delegates: a wide delegate is taken only
                                    // as the first one and then ends the loop, and a wide one met
                                    // later ends the loop without being added. For example,
                                    // [narrow, wide] keeps just the narrow one, and [narrow,
                                    // narrow, narrow] keeps two.
                                    if (arrayList.isEmpty() || !delegate.isWide()) {
                                        delegate.bind(contentState);
                                        arrayList.add(delegate);
                                    }
                                    if (delegate.isWide() || arrayList.size() == 2) {
                                        break;
                                    }
                                }
                            }
                            if (contains || !arrayList2.isEmpty()) {
                                // Content that is only speed limit gives CountLayout; otherwise
                                // ConfirmationLayout is used unless average crossing speed or
                                // crossing time is present, which selects PopupLayout. For
                                // example, [SPEED_LIMIT] gives CountLayout and [SPEED_LIMIT,
                                // CROSSING_TIME] gives PopupLayout.
                                bitmap = (contains && arrayList2.isEmpty() ? new CountLayout()
                                        : !arrayList2.contains(MapPopupContent.AVERAGE_CROSSING_SPEED)
                                        && !arrayList2.contains(MapPopupContent.CROSSING_TIME) ? new ConfirmationLayout()
                                        : new PopupLayout())
                                        .render(popupCanvas, iconSet, contentState, arrayList);
                            } else {
                                LogDelegate.INSTANCE.debug("no information to display");
                            }
                            if (bitmap != null) {
                                poiOverlayController.popupOverlay = new HereMapMarker();
                                poiOverlayController.popupOverlay.setPosition(mapPopup.getPosition());
                                poiOverlayController.popupOverlay.setIconBitmap(bitmap);
                                // The anchor is the bubble's bottom centre pushed down by 90% of
                                // the marker's height, so the bubble sits above the marker; for
                                // example, a 200x100 bubble over a 40-pixel marker anchors at
                                // (100, 136).
                                poiOverlayController.popupOverlay.setAnchorPoint(
                                        new PointF(
                                                ((float) bitmap.getWidth()) / 2.0f,
                                                (((float) bitmap.getHeight()) + (((float) mapPopup.getBitmap2().getHeight()) * 0.9f))
                                        )
                                );
                                poiOverlayController.popupOverlay.setZIndex(50);
                                poiOverlayController.popupOverlay.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
                                // Fades the popup in over 200 ms, matching the fade-out in
                                // hidePopup.
                                ObjectAnimator ofFloat = ObjectAnimator.ofFloat(poiOverlayController.popupOverlay, "Transparency", 0.0f, 1.0f);
                                ofFloat.setDuration(200L);
                                ofFloat.start();
                                // With no attached controller, the popup is still recorded as
                                // selected but is not put on the map.
                                if (poiOverlayController.mapController != null) {
                                    poiOverlayController.mapController.addMarker(poiOverlayController.popupOverlay);
                                    poiOverlayController.mapController.setCenter(mapPopup.getPosition(), true);
                                }
                                poiOverlayController.selectedMarker = mapPopup;
                            }
                            // Dismisses the popup after refreshDelay through the scheduler;
                            // hidePopup cancels this task, so a new tap or a manual close stops
                            // it.
                            poiOverlayController.animationTask = poiOverlayController.scheduler.scheduleRepeating(
                                    () -> dismissPopup(poiOverlayController),
                                    refreshDelay
                            );
                        }
                    } else {
                        LogDelegate.INSTANCE.debug("poiOnMap is null");
                    }
                }
            } else {
                // Reached when a non-empty description has no underscore.
                throw new IllegalArgumentException(String.format("Illegal marker description : %s", new Object[]{description}));
            }
        }
    }

    /**
     * Gathers the non-null popups and layers of every group in a manager, in a fixed order per
     * group, so one list can be used to add all of them to the map or remove them.
     */
    private List<MapOverlay> collectMarkers(MapPopupManager popupManager) {
        ArrayList<MapOverlay> arrayList = new ArrayList<>();
        for (MapPopupGroup group : popupManager.getPopups()) {
            MapPopup andTile1 = group.getFirstPopup();
            MapPopup andTile2 = group.getSecondPopup();
            MapPopup highZoom = group.getTopPopup();
            MapPopup regionalZoom = group.getBottomPopup();
            MapLayer detail = group.getDetailPopup();
            TypedDataSource alert = group.getAlertPopup();
            if (andTile1 != null) {
                arrayList.add(andTile1);
            }

            if (andTile2 != null) {
                arrayList.add(andTile2);
            }

            if (highZoom != null) {
                arrayList.add(highZoom);
            }

            if (regionalZoom != null) {
                arrayList.add(regionalZoom);
            }

            if (detail != null) {
                arrayList.add(detail);
            }

            if (alert != null) {
                arrayList.add(alert);
            }
        }
        return arrayList;
    }

    /**
     * Does nothing when no popup is shown. The fields are cleared at once, while the overlay fades
     * out for 200 ms. Removal uses the mapController held when the fade starts.
     */
    private void hidePopup() {
        if (this.popupOverlay != null) {
            // Stops the scheduled dismiss so that it does not run again for a popup shown later.
            this.animationTask.cancel();
            MapPopup popup = this.popupOverlay;
            // Captured now because detachView sets mapController to null right after calling this
            // method.
            MapController controller = mapController;
            ObjectAnimator ofFloat = ObjectAnimator.ofFloat(popup, "Transparency", 1.0f, 0.0f);
            ofFloat.setDuration(200L);
            ofFloat.addListener(new AnimatorListenerAdapter() {
                @Override
                public final void onAnimationEnd(Animator animator) {
                    if (controller != null) {
                        controller.removeMarker(popup);
                    }
                }
            });
            ofFloat.start();
            // Cleared before the fade ends, so a new tap can show another popup while the old one
            // is still fading out.
            this.popupOverlay = null;
            this.selectedMarker = null;
        }
    }

    /**
     * Applies each group's display profile at the current zoom, hiding any open popup first
     * because marker visibility may change.
     */
    private void refreshVisibility() {
        if (this.started) {
            hidePopup();
            for (MapPopupManager mapPopupManager : this.popupManagers.values()) {
                for (MapPopupGroup mapPopupGroup : mapPopupManager.getPopups()) {
                    // The profile is looked up by the manager's alert code and the group's
                    // priority, and its thresholds are read for the current display type.
                    ProfileDisplayConfig poiAlertMapProfile = this.geometryProvider.getProfile(mapPopupManager.getPopupFactory().getCode(), mapPopupGroup.getPriority());
                    int popupPriority = poiAlertMapProfile.getPopupPriority(this.displayType);
                    int iconOpacity = poiAlertMapProfile.getIconOpacity(this.displayType);
                    int iconSize = poiAlertMapProfile.getIconSize(this.displayType);
                    int popupOffset = poiAlertMapProfile.getPopupOffset(this.displayType);
                    boolean popupsVisible = true;
                    // Detail and alert layers show when iconSize <= zoom <= popupOffset, and
                    // popups show when popupPriority <= zoom <= iconOpacity. For example, at zoom
                    // 16 with popupPriority 14 and iconOpacity 18 the popups show, and at zoom 19
                    // they hide.
                    boolean detailVisible = iconSize <= this.zoomLevel && popupOffset >= this.zoomLevel;
                    if (popupPriority > this.zoomLevel || iconOpacity < this.zoomLevel) {
                        popupsVisible = false;
                    }
                    mapPopupGroup.setPopupsVisible(popupsVisible);
                    mapPopupGroup.show();
                    mapPopupGroup.setDetailVisible(detailVisible);
                    mapPopupGroup.setAlertVisible(detailVisible);
                }
            }
        }
    }

    @Override
    public final void onValueChanged(int mapZoom) {
        // An equal zoom value skips the refresh, so repeated notifications at one level do no
        // work.
        if (this.zoomLevel != mapZoom) {
            this.zoomLevel = mapZoom;
            refreshVisibility();
        }
    }

    /**
     * Takes every manager's overlays off the map but keeps the managers, which the callers then
     * clear or rebuild.
     */
    public final void notifyPoisUpdated() {
        synchronized (this.popupManagers) {
            if (this.started) {
                for (MapPopupManager mapPopupManager : this.popupManagers.values()) {
                    List<MapOverlay> markers = collectMarkers(mapPopupManager);
                    if (this.mapController != null) {
                        this.mapController.removeOverlays(markers);
                    }
                }
            }
        }
    }

    public synchronized void attachView(MapController adapter) {
        if (!this.started) {
            this.mapController = adapter;
            // Any leftover tap subscription is disposed before resubscribing, so that each tap is
            // handled once.
            if (this.subscription != null) {
                this.subscription.dispose();
            }
            if (this.profileService != null) {
                this.subscription = this.profileService.getTapEvents()
                        .subscribe(
                                popup -> onMarkerTapped(this, popup),
                                ErrorLogger.messageLogger
                        );
            }
            this.poiManager.addListener(this);
            // The zoom is read before started is set and visibility is refreshed, so the first
            // pass uses the real zoom instead of the default 16.
            this.zoomLevel = this.poiManager.getCurrentZoom();
            this.started = true;
            refreshVisibility();
            this.countryUpdateService.addListener(this);
        }
    }

    public synchronized void detachView() {
        // Holding the lock makes detach wait for a running update pass; the nested lock below is
        // reentrant on the same monitor.
        synchronized (this.popupManagers) {
            if (this.started) {
                // Throws NullPointerException when no content provider was given.
                Objects.requireNonNull(this.contentProvider);
                this.poiManager.removeListener(this);
                this.countryUpdateService.removeListener(this);
                if (this.subscription != null) {
                    this.subscription.dispose();
                    this.subscription = null;
                }
                // Overlays must be removed while the managers still exist, because clearing the
                // managers first would leave their markers on the map.
                notifyPoisUpdated();
                synchronized (this.popupManagers) {
                    if (this.started) {
                        this.popupManagers.clear();
                    }
                }
                hidePopup();
                // Cleared after hidePopup, so the popup's fade-out can still remove the popup
                // through the captured controller.
                this.mapController = null;
                this.started = false;
            }
        }
    }

    /**
     * Managers whose id is not in the list lose their overlays and are dropped, and the rest have
     * their overlays added to the map again; for example, managers {a, b} with list [b] removes
     * a's markers and re-adds b's.
     */
    final void removeMissingPois(List<String> list) {
        synchronized (this.popupManagers) {
            Iterator<Map.Entry<String, MapPopupManager>> iterator = this.popupManagers.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<String, MapPopupManager> next = iterator.next();
                MapPopupManager mapPopupManager = next.getValue();
                if (!list.contains(next.getKey())) {
                    List<MapOverlay> removedMarkers = collectMarkers(mapPopupManager);
                    if (this.mapController != null) {
                        this.mapController.removeOverlays(removedMarkers);
                    }
                    // Iterator removal is supported by ConcurrentHashMap and drops the entry
                    // during iteration.
                    iterator.remove();
                } else {
                    List<MapOverlay> keptMarkers = collectMarkers(mapPopupManager);
                    if (this.mapController != null) {
                        this.mapController.addMapObjects(keptMarkers);
                    }
                }
            }
        }
    }

    /**
     * Creates a manager holding the new groups when none exists, and otherwise applies the new
     * group states to the existing one; it then regenerates the map objects, stores the manager
     * under the id and records the id for removeMissingPois.
     */
    final void updatePoi(String str, AlertType alertType, List<MapPopupGroup> list, MapPopupManager mapPopupManager, HashMap<MapPopupGroup, VigilanceZone> hashMap, Vector<String> vector) {
        if (mapPopupManager == null) {
            mapPopupManager = new MapPopupManager(alertType);
            mapPopupManager.setPopups(list);
        } else {
            mapPopupManager.applyStates(list);
        }
        Boolean setting = this.settingsRepository.getSettings().getDisplayAlertPolygon().get();
        // A null setting counts as true, so alert polygons are drawn by default.
        boolean withGeometry = setting != null ? setting.booleanValue() : true;
        // Uses the zoom level and map mode current at the time of the call.
        this.contentProvider.generateMapObjects(
                new PoiMapObjectModel(str, mapPopupManager, alertType, hashMap),
                this.displayType, this.mapMode, this.zoomLevel,
                withGeometry
        );
        this.popupManagers.put(str, mapPopupManager);
        vector.add(str);
    }

    final void applyStyle(MapPopupGroup mapPopupGroup, AlertType alertType) {
        // Sets the group's content from the profile for the alert code and the group's priority,
        // so the priority must already be set.
        mapPopupGroup.updateContent(this.geometryProvider.getProfile(alertType.getCode(), mapPopupGroup.getPriority()).getPopupContents());
    }

    /**
     * Static entry point used by the scheduled dismiss task.
     */
    public static void dismissPopup(PoiOverlayController poiOverlayController) {
        poiOverlayController.hidePopup();
    }

    @Override
    public final void onCountryUpdated(String str, CountryServerUpdateService.ServiceLevel serviceLevel) {
        // Every country update refreshes visibility, whatever the service level, and nothing is
        // done while detached.
        refreshVisibility();
    }

    public final synchronized boolean getStarted() {
        return this.started;
    }

    /**
     * Only stored; it applies to map objects generated after this call.
     */
    public final void setMapMode(int i) {
        this.mapMode = i;
    }
}
