/*
 * Keeps the alert POIs drawn on a map, keyed by alert id in poisById, for the guidance and simple
 * map controllers. start2 binds a Map, subscribes to marker taps, registers for zoom and country
 * service changes and sets active; stop2 undoes this and takes every POI off the map. Subclasses
 * build PoiElements for each event, call applyProfile and addPois per id while collecting the ids,
 * then call removePoisNotIn to drop stale POIs. Zoom and service-level changes re-run
 * refreshVisibility, which shows or hides each element's labels and geometry from its profile's
 * zoom ranges. A tapped marker opens a fading info popup that closes on a second tap, and each
 * popup schedules a DelayedTask.
 */
package com.fenlerix.coyote.maps.here.services.alerts;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.CallSuper;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.here.services.mapmarker.HereMapMarker;
import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.gesture.MapGestureDispatcher;
import com.fenlerix.coyote.maps.services.marker.MapMarker;
import com.fenlerix.coyote.maps.services.marker.PoiElement;
import com.fenlerix.coyote.maps.services.marker.PoiOnMap;
import com.fenlerix.coyote.maps.services.object.MapObject;
import com.fenlerix.coyote.maps.services.polygon.MapPolygon;
import com.fenlerix.coyote.maps.services.polyline.MapPolyline;
import com.fenlerix.coyote.maps.services.utils.MapOverlayType;
import com.fenlerix.coyote.maps.services.zoom.MapZoomLevelManager;
import com.fenlerix.coyote.maps.views.mappopup.PoiMapGenerator;
import com.fenlerix.coyote.maps.views.mappopup.PoiMapObjectModel;
import com.fenlerix.coyote.model.alerting.AlertType;
import com.fenlerix.coyote.services.alerting.GeometryData;
import com.fenlerix.coyote.services.alertingprofile.map.AlertMapProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.map.MapProfile;
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTask;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;
import com.fenlerix.utils.commons.Duration;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Base class for generic map POI events generation.
 *
 */
public abstract class AbstractMapPoiController implements CountryServerUpdateService.CountryChangeListener, MapZoomLevelManager.ZoomLevelChangedListener {

    /**
     * Wait before the DatabaseListenerAction scheduled after a popup opens is run.
     */
    private static final Duration DELAY = Duration.ofSeconds(5L);

    private MapZoomLevelManager zoomManager;
    private Context context;
    /**
     * Target map while started; it is null after stop2, and each map call in this class checks it
     * first.
     */
    Map map;
    private MapGestureDispatcher gestureDispatcher;
    /**
     * Marker whose tap opened the current popup, so a second tap on it closes the popup instead of
     * reopening it.
     */
    private MapMarker popupMarker;
    /**
     * Task scheduled by the last popup; hidePopup cancels it.
     */
    private DelayedTask hideTask;
    /**
     * Holds the marker-tap subscription; it is disposed in stop2 and before resubscribing in
     * start2.
     */
    private Disposable zoomSubscription;
    // replaced by the zoom manager's level on start
    private int zoomLevel = 16;
    /**
     * Passed to the generator as the lowest display level; stays 0 until setMinDisplayLevel is
     * called.
     */
    private int minDisplayLevel = 0;
    private final DelayedTaskService delayedTaskService;
    final DisplayTypeMode displayMode;
    /**
     * True between start2 and stop2; refreshVisibility, removeAllPois and clearPois do nothing
     * while it is false.
     */
    boolean active;
    private final CountryServerUpdateService countryUpdateService;
    private AlertMapProfileRepository profileRepository;
    private final PoiMapGenerator poiMapGenerator;
    private final MapSettingsRepository settingsRepository;
    /**
     * POIs keyed by alert id; the map also serves as the lock for POI updates, so multi-step
     * updates from the subclasses stay atomic.
     */
    final ConcurrentHashMap<String, PoiOnMap> poisById;
    /**
     * Popup bubble currently on the map, or null when no popup is open.
     */
    private MapMarker poiMarker;


    /**
     * Only stores collaborators; nothing is registered or drawn until start2.
     */
    AbstractMapPoiController(Context context,
                             DisplayTypeMode displayMode,
                             DelayedTaskService delayedTaskService,
                             MapZoomLevelManager zoomManager,
                             MapGestureDispatcher gestureDispatcher,
                             CountryServerUpdateService countryUpdateService,
                             AlertMapProfileRepository profileRepository,
                             PoiMapGenerator poiMapGenerator,
                             MapSettingsRepository settingsRepository) {
        this.context = context;
        this.zoomManager = zoomManager;
        this.gestureDispatcher = gestureDispatcher;
        poisById = new ConcurrentHashMap<>();
        this.displayMode = displayMode;
        this.delayedTaskService = delayedTaskService;
        this.countryUpdateService = countryUpdateService;
        this.profileRepository = profileRepository;
        this.settingsRepository = settingsRepository;
        this.poiMapGenerator = poiMapGenerator;
    }


    /**
     * Toggles the popup for a tapped marker. The marker description must be "<id>_<index>": for
     * "a_b_2" the last "_" gives id "a_b" and element index 2. A description without "_" throws
     * IllegalArgumentException, a non-numeric suffix throws NumberFormatException, and an empty
     * description or unknown id returns without effect.
     */
    public static void showPoiPopup(AbstractMapPoiController controller, MapMarker markerClicked) {
        // A tap on the marker that opened the current popup closes that popup.
        if (markerClicked.equals(controller.popupMarker)) {
            controller.hidePopup();
            return;
        }

        String description = markerClicked.getDescription();
        if(description == null || description.isEmpty()) {
            return;
        }

        // if markerDesc contains "_" then extract id and index else there is an error
        int separatorIndex = description.lastIndexOf("_");
        if(separatorIndex == -1) {
            String output = String.format("Illegal marker description : %s", description);
            throw new IllegalArgumentException(output);
        }
        String id = description.substring(0,separatorIndex);
        int index = Integer.parseInt(description.substring(separatorIndex + 1));

        if(id == null || id.isEmpty()) {
            return;
        }

        // retrieve an element
        final PoiOnMap poiOnMap = controller.poisById.get(id);
        if (poiOnMap == null) {
            return;
        }
        // The index must lie within the POI's element list, or List.get throws.
        final PoiElement element = poiOnMap.getElements().get(index);
        PoiElement.PoiElementInfo info = element.getInfo();
        // Show the info of the element with the info popup
        if (info != null && element.isLabelsVisible()) {
            // Closes any previous bubble first, so at most one is shown at a time.
            controller.hidePopup();
            Bitmap bitmap = AlertEventAlertType.createPopupBitmap(controller.context, info);
            // With a null bitmap no bubble is added, but the delayed task below is still
            // scheduled.
            if (bitmap != null) {
                HereMapMarker marker = new HereMapMarker();
                controller.poiMarker = marker;
                marker.setPosition(markerClicked.getPosition());
                controller.poiMarker.setImage(bitmap);
                // place above the icon
                controller.poiMarker.setAnchor(new PointF(bitmap.getWidth() / 2f, bitmap.getHeight() + (markerClicked.getImage().getHeight() * 0.9f)));
                controller.poiMarker.setZIndex(50);
                controller.poiMarker.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
                // ObjectAnimator drives the marker's Transparency property through its setter,
                // fading the bubble in from 0 to 1 over 200 ms.
                ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(controller.poiMarker, "Transparency", 0.f, 1.f);
                alphaAnim.setDuration(200L);
                alphaAnim.start();
                if (controller.map != null) {
                    controller.map.addMapObject(controller.poiMarker);
                    // also set center of the map at the new POI position, to show the marker
                    controller.map.setCenter(markerClicked.getPosition(), true);
                }
                // Recorded only once the bubble exists, so a missing bitmap leaves no marker to
                // toggle on.
                controller.popupMarker = markerClicked;
            }

            // schedule automatic popup hiding
            controller.hideTask = controller.delayedTaskService.schedule(new DatabaseListenerAction(controller), DELAY);
        }

    }

    /**
     * Gathers every non-null icon, shadow, label and arrow marker, route line and area of all the
     * POI's elements and removes them in one call; the POI stays in poisById.
     */
    private void removePoiFromMap(PoiOnMap poi) {
        ArrayList<MapObject> poiObjects = new ArrayList<>();
        List<PoiElement> poiElements = poi.getElements();
        for (PoiElement element : poiElements) {
            MapMarker iconMarker = element.getIconMarker();
            MapMarker shadowMarker = element.getShadowMarker();
            MapMarker labelMarker = element.getLabelMarker();
            MapMarker arrowMarker = element.getArrowMarker();
            MapPolyline routeLine = element.getRouteLine();
            MapPolygon area = element.getArea();
            if (iconMarker != null) {
                poiObjects.add(iconMarker);
            }
            if (shadowMarker != null) {
                poiObjects.add(shadowMarker);
            }
            if (labelMarker != null) {
                poiObjects.add(labelMarker);
            }
            if (arrowMarker != null) {
                poiObjects.add(arrowMarker);
            }
            if (routeLine != null) {
                poiObjects.add(routeLine);
            }
            if (area != null) {
                poiObjects.add(area);
            }
        }
        Map currentMap = this.map;
        if (currentMap != null) {
            currentMap.removeMapObjects(poiObjects);
        }
    }

    /**
     * Fades the bubble out over 200 ms and removes it when the animation ends. The marker and map
     * are copied into finals because the fields are cleared at once, and stop2 may null map before
     * the fade ends; clearing them immediately lets a new popup open during the fade.
     */
    private void hidePopup() {
        if (poiMarker != null) {
            // Cancels the task scheduled when this popup was opened.
            hideTask.cancel();
            final MapMarker marker = poiMarker;
            final Map popupMap = map;
            ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(marker, "Transparency", 1.f, 0.f);
            alphaAnim.setDuration(200L);
            alphaAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    if (popupMap != null) {
                        popupMap.removeMapObject(marker);
                    }
                }
            });
            alphaAnim.start();
            poiMarker = null;
            popupMarker = null;
        }
    }

    /**
     * Recomputes visibility for every element of every POI from a fresh profile lookup, so profile
     * changes take effect. It does nothing while stopped and closes any open popup first.
     */
    private void refreshVisibility() {
        if (active) {
            hidePopup();

            for (PoiOnMap poi : poisById.values()) {
                List<PoiElement> elements = poi.getElements();
                for (PoiElement element : elements) {
                    // update profiles in case there were changes
                    String label = poi.getType().getCode();
                    int priority = element.getPriority();
                    // The profile is looked up by the alert type code and the element priority.
                    MapProfile mapProfile = profileRepository.getProfile(label, priority);
                    // update driving_mode (Guidance/cruise) visibility parameters : hide or show features
                    int minPolyline = mapProfile.getLabelsMinZoom(displayMode);
                    int maxAltitude = mapProfile.getLabelsMaxZoom(displayMode);
                    int minPolygon = mapProfile.getGeometryMinZoom(displayMode);
                    int maxDistance = mapProfile.getGeometryMaxZoom(displayMode);

                    // Ranges are inclusive: with a geometry minimum of 12 and maximum of 18, zoom
                    // 12 and zoom 18 show the route line and area, while zoom 11 hides them.
                    boolean showPolyAndPolygon = minPolygon <= this.zoomLevel && maxDistance >= this.zoomLevel;
                    // Labels follow their own range; for example, a minimum of 15 and a maximum of
                    // 20 show them at zoom 16.
                    boolean showLabels = minPolyline <= this.zoomLevel && maxAltitude >= this.zoomLevel;

                    // update model : content, labels and icon visibility
                    element.setLabelsVisible(showLabels);
                    // Icons are made visible at every zoom level.
                    element.setIconsVisible(true);
                    element.setRouteLineVisible(showPolyAndPolygon);
                    element.setAreaVisible(showPolyAndPolygon);
                }
            }
        }
    }

    @Override
    public void onZoomLevelChanged(int level) {
        // A repeated report of the same level causes no refresh.
        if (this.zoomLevel != level) {
            this.zoomLevel = level;
            // refresh picture
            refreshVisibility();
        }
    }

    /**
     * Takes every POI's objects off the map but keeps the entries; this only happens while active.
     */
    public void removeAllPois() {
        synchronized (poisById) {
            if (active) {
                for (PoiOnMap poi : poisById.values()) {
                    removePoiFromMap(poi);
                }
            }
        }
    }

    /**
     * Empties the registry without touching the map, so removeAllPois must run first or the
     * objects stay drawn.
     */
    void clearPois() {
        synchronized (poisById) {
            if (active) {
                poisById.clear();
            }
        }
    }

    public final synchronized boolean isStarted() {
        return active;
    }

    /**
     * Overrides must call super. It throws NullPointerException when no PoiMapGenerator was given
     * and runs in stop2.
     */
    @CallSuper
    protected void checkDependencies() {
        Objects.requireNonNull(poiMapGenerator);
    }

    public void setMinDisplayLevel(int i) {
        this.minDisplayLevel = i;
    }

    /**
     * Binds the map and starts listening; a call while already active is ignored. The zoom level
     * is read before active is set and refreshVisibility runs, so the first pass uses the real
     * level rather than 16.
     */
    public synchronized void start2(Map map) {
        if (!active) {
            this.map = map;
            // Drops any leftover tap subscription before creating a new one.
            if (zoomSubscription != null) {
                zoomSubscription.dispose();
            }
            if (gestureDispatcher != null) {
                zoomSubscription = gestureDispatcher.observeMarkerTaps().subscribe(marker -> showPoiPopup(this, marker));
            }
            zoomManager.addZoomLevelListener(this);
            this.zoomLevel = zoomManager.getZoomLevel();
            active = true;
            refreshVisibility();
            countryUpdateService.addCountryChangeListener(this);
        }
    }

    /**
     * Locks this object and then poisById. The POI cleanup runs before active goes false, because
     * removeAllPois and clearPois do nothing once it is false.
     */
    public synchronized void stop2() {
        synchronized (poisById) {
            if (active) {
                checkDependencies();
                zoomManager.removeZoomLevelListener(this);
                countryUpdateService.removeCountryChangeListener(this);
                if (zoomSubscription != null) {
                    zoomSubscription.dispose();
                    zoomSubscription = null;
                }
                removeAllPois();
                clearPois();
                hidePopup();
                this.map = null;
                active = false;
            }
        }
    }

    /**
     * Reconciles the registry with the latest batch of ids. For ids [a, b] and POIs a and c, c's
     * objects leave the map and its entry is dropped through the iterator, while a's objects are
     * added to the map again. An empty list removes every POI.
     */
    void removePoisNotIn(List<String> ids) {
        synchronized (poisById) {
            Iterator<java.util.Map.Entry<String, PoiOnMap>> iterator = poisById.entrySet().iterator();
            while (iterator.hasNext()) {
                java.util.Map.Entry<String, PoiOnMap> entry = iterator.next();
                PoiOnMap poiAtFile = entry.getValue();
                if (!ids.contains(entry.getKey())) {
                    removePoiFromMap(poiAtFile);
                    iterator.remove();
                } else {
                    ArrayList<MapObject> mapObjects = new ArrayList<>();
                    List<PoiElement> poiElements = poiAtFile.getElements();
                    for (PoiElement element : poiElements) {
                        MapMarker iconMarker = element.getIconMarker();
                        MapMarker shadowMarker = element.getShadowMarker();
                        MapMarker labelMarker = element.getLabelMarker();
                        MapMarker arrowMarker = element.getArrowMarker();
                        MapPolyline routeLine = element.getRouteLine();
                        MapPolygon area = element.getArea();
                        if (iconMarker != null) {
                            mapObjects.add(iconMarker);
                        }
                        if (shadowMarker != null) {
                            mapObjects.add(shadowMarker);
                        }
                        if (labelMarker != null) {
                            mapObjects.add(labelMarker);
                        }
                        if (arrowMarker != null) {
                            mapObjects.add(arrowMarker);
                        }
                        if (routeLine != null) {
                            mapObjects.add(routeLine);
                        }
                        if (area != null) {
                            mapObjects.add(area);
                        }
                    }
                    // The kept POI's current objects are all added back in one call.
                    Map currentMap = this.map;
                    if (currentMap != null) {
                        currentMap.addMapObjects(mapObjects);
                    }
                }
            }
        }
    }

    /**
     * Merges the elements into the POI for this id, builds its map objects and registers it. A
     * null poi creates a new POI; an existing one gets the elements appended, keeping its earlier
     * ones. The id goes into currentPoiIds, which callers then pass to removePoisNotIn.
     */
    void addPois(String id, AlertType type, List<PoiElement> poiElements,
                 PoiOnMap poi,
                 HashMap<PoiElement, GeometryData> poiElementsMap,
                 Vector<String> currentPoiIds) {

        if (poi == null) {
            poi = new PoiOnMap(id, type);
            // new POI: set its elements
            poi.setElements(poiElements);
        } else {
            // If POI already exist for the id, just add elements.
            poi.addElements(poiElements);
        }

        // create mapObjects (elements)
        Boolean areNightColorsEnabled = settingsRepository.getMapSettings().getNightColorsSetting().get();
        // A null setting counts as true; the flag is passed to the generator as its last argument.
        boolean isDay = areNightColorsEnabled == null || areNightColorsEnabled;

        PoiMapObjectModel model = new PoiMapObjectModel(id, poi, type, poiElementsMap);
        // Objects are built for the controller's display mode with minDisplayLevel and the current
        // zoom level.
        poiMapGenerator.generateMapObjects(model, displayMode, minDisplayLevel, zoomLevel, isDay);

        // Add Poi to list
        poisById.put(id, poi);

        // Add id to change list, to accumulate them temporarily
        currentPoiIds.add(id);
    }


    /**
     * Applies the popup content of the alert profile matching the type and priority to the element.
     */
    void applyProfile(PoiElement element, AlertType poiType) {
        // apply profile
        String label = poiType.getCode();
        // The profile is chosen by the alert type code and the element priority, so the priority
        // must be set before this call.
        int priority = element.getPriority();
        MapProfile mapProfile = profileRepository.getProfile(label, priority);
        element.showPopupContent(mapProfile.getPopupContents());
    }

    /**
     * A service-level change in a country re-evaluates visibility with fresh profiles.
     */
    @Override
    public void onServiceLevelChanged(@NotNull String countryCode, CountryServerUpdateService.ServiceLevel newServiceLevel) {
        refreshVisibility();
    }

    /**
     * Static entry for closing the popup from outside the controller.
     */
    public static void hidePopupFor(AbstractMapPoiController controller) {
        controller.hidePopup();
    }
}
