/*
 * Places POI graphics on a HERE map and keeps them keyed by string in poiMaps. It shows or hides
 * each POI's icon and vector graphics from the current integer zoom, the country code and the
 * alert map display profile. attachMap registers the controller as a map transform listener and a
 * country change listener before calling the subclass hook. detachMap undoes that, removes every
 * POI graphic from the map and empties poiMaps. addOrUpdatePoi records each key it stores in a
 * caller-supplied list, and updatePois takes such a list as the keys to keep. showPopup draws a
 * fading popup above a tapped marker and schedules hidePopup five seconds later.
 */
package com.fenlerix.android.jump.controller;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;

import com.lordevia.android.view.PoiDisplayHelper;
import com.lordevia.application.Poi;
import com.fenlerix.android.app.CoyoteApplication;
import com.fenlerix.android.here.ImageFactory;
import com.fenlerix.android.here.PoiMapGenerator;
import com.fenlerix.android.activity.ICoyoteNewApplication;
import com.fenlerix.android.jump.activity.utils.ThemeViewModel;
import com.fenlerix.android.jump.controller.mapPopup.CongestionPopupBuilder;
import com.fenlerix.android.jump.controller.mapPopup.LivePopupBuilder;
import com.fenlerix.android.jump.controller.mapPopup.MapPoiPopupPainterHelper;
import com.fenlerix.android.jump.controller.mapPopup.MapPopupBuilder;
import com.fenlerix.android.jump.controller.mapPopup.StaticPopupBuilder;
import com.fenlerix.android.jump.view.component.PoiOnHereMap;
import com.fenlerix.android.viewModels.AutomotiveViewModel;
import com.fenlerix.coyote.commons.Duration;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.tasks.DelayedTask;
import com.fenlerix.coyote.services.tasks.DelayedTaskService;
import com.fenlerix.library.common.model.alertprofile.AlertMapDisplayProfile;
import com.fenlerix.theme.UIResourceManager;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapObject;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.android.mpa.mapping.MapState;
import com.rennorex.location.LatLon;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Vector;

public abstract class AbstractMapPoiController implements CountryServerUpdateService.CountryChangeListener, Map.OnTransformListener {

    /**
     * Passed to every profile lookup and to the generator. RADAR turns off secondary (vector)
     * visibility.
     */
    final AlertMapDisplayProfile.DisplayTypeMode displayTypeMode;
    private static final Duration popupDelay = Duration.ofSeconds(5);

    private final ICoyoteNewApplication application;
    private final CountryServerUpdateService countryUpdateService;
    private final PoiMapGenerator mapGenerator;

    /**
     * POI graphics by key; showPopup looks entries up by the tapped marker's description. Changes
     * to the collection are made while holding this object's lock.
     */
    final HashMap<String, PoiOnHereMap> poiMaps;
    /**
     * Null until attachMap and again after detachMap.
     */
    Map map;
    /**
     * Integer zoom used in every visibility comparison. It starts at 16 until attachMap reads the
     * map's real zoom.
     */
    private int zoomLevel;
    /**
     * Null until the first onCountryChanged, and while null refreshZoomVisibility does nothing.
     */
    private String countryCode;

    private int displayLevel = 0;

    private MapMarker selectedMarker;
    private final DelayedTaskService delayedTaskService;
    /**
     * Set together with hidePopupTask in showPopup and cleared in hidePopup. So whenever this is
     * non-null, hidePopup has a task to cancel.
     */
    private MapMarker popupMarker;
    private DelayedTask hidePopupTask;
    protected boolean attached;

    /**
     * Resolves the country service and builds the POI generator from the application's UI resource
     * manager; no map is held yet.
     */
    AbstractMapPoiController(AlertMapDisplayProfile.DisplayTypeMode displayTypeMode, DelayedTaskService delayedTaskService) {
        poiMaps = new HashMap<>();

        zoomLevel = 16;
        this.displayTypeMode = displayTypeMode;
        this.delayedTaskService = delayedTaskService;

        application = ICoyoteNewApplication.getInstance();
        UIResourceManager resourceManager = application.getUIResourceManager();
        // get required services and factories
        countryUpdateService = application.getServiceRepository().get(CountryServerUpdateService.class);
        ImageFactory imageFactory = new ImageFactory(resourceManager);
        mapGenerator = new PoiMapGenerator(resourceManager,imageFactory);
    }

    /**
     * Ignored when already attached or when map is null. The zoom is read and attached is set
     * before the refresh, so visibility uses the map's real zoom. The subclass hook runs last,
     * once both listeners are registered.
     */
    public synchronized void attachMap(Map map) {
        if (!attached && map != null) {
            this.map = map;

            // Listening on map to change visibility
            this.map.addTransformListener(this);
            zoomLevel = (int) this.map.getZoomLevel();
            attached = true;
            refreshZoomVisibility();
            countryUpdateService.addCountryChangeListener(this);
            onAfterAttach();
        }
    }

    protected abstract void onAfterAttach();

    /**
     * Holds the instance lock and then poiMaps. onBeforeDetach runs while map is still set.
     * removeAllMapObjects and clearPois must run before attached turns false, because both return
     * early once detached.
     */
    public synchronized void detachMap() {
        synchronized (poiMaps) {
            if (!attached) {
                return;
            }

            onBeforeDetach();

            // unregister map listener
            map.removeTransformListener(this);
            countryUpdateService.removeCountryChangeListener(this);

            // Removing map items.
            removeAllMapObjects();
            clearPois();

            hidePopup();


            map = null;
            attached = false;
        }
    }

    protected abstract void onBeforeDetach();

    /**
     * Takes all five possible graphics of every POI off the map but keeps the poiMaps entries.
     * detachMap follows it with clearPois for a full reset.
     */
    public final void removeAllMapObjects() {
        synchronized (poiMaps) {
            if (!attached) {
                return;
            }

            for (PoiOnHereMap poi : poiMaps.values()) {
                MapObject shapeMarker = poi.getShapeMarker();
                MapObject shapeLabel = poi.getShapeLabel();
                MapObject iconMarker = poi.getIconMarker();
                MapObject labelMarker = poi.getLabelMarker();
                MapObject extraMarker = poi.getExtraMarker();
                if (shapeMarker != null) {
                    map.removeMapObject(shapeMarker);
                }
                if (shapeLabel != null) {
                    map.removeMapObject(shapeLabel);
                }
                if (iconMarker != null) {
                    map.removeMapObject(iconMarker);
                }
                if (labelMarker != null) {
                    map.removeMapObject(labelMarker);
                }
                if (extraMarker != null) {
                    map.removeMapObject(extraMarker);
                }
            }
        }
    }

    /**
     * Drops every entry without touching the map, so graphics left on the map would no longer be
     * tracked. Does nothing when detached.
     */
    final void clearPois() {
        synchronized (poiMaps) {
            if (!attached) {
                return;
            }
            poiMaps.clear();
        }
    }

    /**
     * For each POI, the icon shows when the profile's icon zoom level is at or below the current
     * zoom, and vectors follow the same test unless the mode is RADAR. For example, icon level 14
     * shows at zoom 15 and hides at zoom 13. Any open popup is closed first.
     */
    private void refreshZoomVisibility() {

        if (countryCode == null) {
            return;
        }

        if (!attached) {
            return;
        }

        hidePopup();

        AlertMapDisplayProfile profile = application.getAlertProfileManager().getAlertMapDisplayProfile();
        synchronized (poiMaps) {
            for (PoiOnHereMap poiMap : poiMaps.values()) {

                // get maxDisplay level
                int iconLevel = profile.getMaxIconZoomLevel(displayTypeMode,poiMap.poi,countryCode);
                int vectorLevel  = profile.getMaxVectorZoomLevel(displayTypeMode,poiMap.poi,countryCode);

                poiMap.setPrimaryVisible(iconLevel <= zoomLevel);
                // radar vectors are never shown
                poiMap.setSecondaryVisible(AlertMapDisplayProfile.DisplayTypeMode.RADAR != displayTypeMode
                        && vectorLevel <= zoomLevel);
            }

        }

    }

    /**
     * Needs an attached map, since map is used directly. Each entry is removed through the
     * iterator, which is what keeps the loop from throwing ConcurrentModificationException. Kept
     * keys have their graphics added to the map again. The contains check scans the list once per
     * entry.
     */
    final void updatePois(List<String> liveCurrentKeyList) {
        synchronized (poiMaps) {
            Iterator<java.util.Map.Entry<String, PoiOnHereMap>> iterator = poiMaps.entrySet().iterator();
            while (iterator.hasNext()) {
                java.util.Map.Entry<String, PoiOnHereMap> entry = iterator.next();
                PoiOnHereMap wazePoiMap = entry.getValue();
                if (!liveCurrentKeyList.contains(entry.getKey())) {
                    // Removing POI items that are no longer listed.
                    if (wazePoiMap.getShapeMarker() != null) {
                        map.removeMapObject(wazePoiMap.getShapeMarker());
                    }
                    if (wazePoiMap.getShapeLabel() != null) {
                        map.removeMapObject(wazePoiMap.getShapeLabel());
                    }
                    if (wazePoiMap.getIconMarker() != null) {
                        map.removeMapObject(wazePoiMap.getIconMarker());
                    }
                    if (wazePoiMap.getLabelMarker() != null) {
                        map.removeMapObject(wazePoiMap.getLabelMarker());
                    }
                    if (wazePoiMap.getExtraMarker() != null) {
                        map.removeMapObject(wazePoiMap.getExtraMarker());
                    }
                    iterator.remove();
                } else {
                    if (wazePoiMap.getShapeMarker() != null) {
                        map.addMapObject(wazePoiMap.getShapeMarker());
                    }
                    if (wazePoiMap.getShapeLabel() != null) {
                        map.addMapObject(wazePoiMap.getShapeLabel());
                    }
                    if (wazePoiMap.getIconMarker() != null) {
                        map.addMapObject(wazePoiMap.getIconMarker());
                    }
                    if (wazePoiMap.getLabelMarker() != null) {
                        map.addMapObject(wazePoiMap.getLabelMarker());
                    }
                    if (wazePoiMap.getExtraMarker() != null) {
                        map.addMapObject(wazePoiMap.getExtraMarker());
                    }
                }
            }
        }
    }

    final void addOrUpdatePoi(String key,
                              PoiOnHereMap.PoiOnMapInfo mapInfo,
                              PoiOnHereMap poiMap,
                              List<LatLon> geoPoints,
                              PoiDisplayHelper.ImageType imageType,
                              Vector<String> liveCurrentKeyList) {

        // With fewer than two points, nothing is stored and the key is not recorded. A later
        // updatePois with that list therefore drops the POI.
        if (geoPoints.size() < 2) {
            return;
        }

        Poi poi = mapInfo.getPoi();
        // The info's text serves as the country code here for generation and lookups, separate
        // from the controller's countryCode field.
        String countryCode = mapInfo.getText();

        // create map if needed
        if (poiMap == null) {
            poiMap = new PoiOnHereMap(key,poi);
        }

        poiMap.setMapInfo(mapInfo);

        // get current alertMapProfile
        AlertMapDisplayProfile profile = application.getAlertProfileManager().getAlertMapDisplayProfile();

        mapGenerator.generate(poiMap,poi, countryCode,geoPoints,imageType,displayTypeMode,profile,displayLevel);

        // get maxDisplay level
        int iconLevel = profile.getMaxIconZoomLevel(displayTypeMode,poi,countryCode);

        // radar vectors are never shown
        boolean vectorVisible = AlertMapDisplayProfile.DisplayTypeMode.RADAR != displayTypeMode
                && profile.getMaxVectorZoomLevel(displayTypeMode,poi,countryCode) <= zoomLevel;

        // Same visibility rule as refreshZoomVisibility, applied at once so a new POI matches the
        // current zoom.
        poiMap.setPrimaryVisible(iconLevel <= zoomLevel);
        poiMap.setSecondaryVisible(vectorVisible);


        // put replaces any previous graphics for the key. The key is appended to the list even if
        // already present.
        poiMaps.put(key, poiMap);
        liveCurrentKeyList.add(key);
    }

    public final synchronized boolean isAttached() {
        return attached;
    }

    // Implement CountryChangeListener
    @Override
    public final void onCountryChanged(String countryCode, CountryServerUpdateService.ServiceLevel serviceLevel) {
        // Stores the code and reapplies visibility; the first call is what lets
        // refreshZoomVisibility do any work.
        this.countryCode = countryCode;
        refreshZoomVisibility();
    }

    // Implement Map.OnTransformListener
    @Override
    public void onMapTransformStart() {
    }

    /**
     * The zoom is truncated, so 15.7 becomes 15. Visibility is only recomputed when that integer
     * changes, so pans and fractional zooms within one level skip the loop.
     */
    @Override
    public void onMapTransformEnd(MapState mapState) {
        int newZoomLevel = (int) mapState.getZoomLevel();
        if (zoomLevel != newZoomLevel) {
            zoomLevel = newZoomLevel;
            refreshZoomVisibility();
        }
    }

    /**
     * Returns true when the tap is consumed: it either hides the popup of the already-selected
     * marker or shows a new one. It returns false for markers without a description, for unknown
     * keys, and for POIs whose icon is hidden. Any open popup is closed before a new one is built.
     */
    public final boolean showPopup(Context context, MapMarker mapMarker) {
        String poiKey = mapMarker.getDescription();
        // we check if poi is already selected
        if (mapMarker.equals(selectedMarker)) {
            // we can anticipate and hide the selection
            hidePopup();
            return true;
        }

        // first we check if it is a poi we know
        if (poiKey == null || poiKey.isEmpty()) {
            return false;
        }

        PoiOnHereMap poiOnHereMap = poiMaps.get(poiKey);
        PoiOnHereMap.PoiOnMapInfo poiOnMapInfo = poiOnHereMap == null ? null : poiOnHereMap.getMapInfo();

        // it can be a poi but we must be sure is primary visible to consume event
        if (poiOnMapInfo == null || !poiOnHereMap.isPrimaryVisible()) {
            return false;
        }

        // first we hide popup if currently displayed
        hidePopup();

        // create new popup
        MapPopupBuilder builder = poiOnMapInfo.getPoi().isLive() ?
                (poiOnMapInfo.getPoi().isCongestionZone() ? new CongestionPopupBuilder() : new LivePopupBuilder()):
                new StaticPopupBuilder();

        // Live POIs get the congestion or live builder, and all others get the static one. The
        // theme and automotive view model come from the application, so the context's application
        // must be a CoyoteApplication.
        CoyoteApplication coyoteApplication = (CoyoteApplication) context.getApplicationContext();
        ThemeViewModel theme = coyoteApplication.getThemeManager().getThemeViewModel();
        AutomotiveViewModel automotiveViewModel = coyoteApplication.getAutomotiveViewModel();

        MapPoiPopupPainterHelper viewHelper = new MapPoiPopupPainterHelper(context, automotiveViewModel,theme);
        Bitmap popupBitmap = builder.buildPopup(viewHelper, theme,poiOnMapInfo);

        // we create a new icon and add it to the map
        Image lPopupImage = new Image();
        lPopupImage.setBitmap(popupBitmap);

        // set popup position and insert it on map and animate
        popupMarker = new MapMarker(mapMarker.getCoordinate(),lPopupImage);
        // Anchors at the popup's bottom centre, raised by 90% of the tapped icon's height so it
        // sits above the icon. For example, a 200×100 popup over a 40-pixel icon anchors at (100,
        // 136).
        popupMarker.setAnchorPoint(new PointF(popupBitmap.getWidth() / 2f,
                popupBitmap.getHeight() + (mapMarker.getIcon().getHeight() * 0.9f)));
        popupMarker.setOverlayType(MapOverlayType.FOREGROUND_OVERLAY);
        popupMarker.setZIndex(50);

        // add animation on opacity
        ObjectAnimator animation = ObjectAnimator.ofFloat(popupMarker, "Transparency",0f,1f);
        animation.setDuration(200);
        animation.start();

        map.addMapObject(popupMarker);
        // center popup position
        map.setCenter(mapMarker.getCoordinate(), Map.Animation.BOW);

        // store marker displayed
        selectedMarker = mapMarker;
        // and start timer to remove it
        hidePopupTask = delayedTaskService.scheduleTask(this::hidePopup,popupDelay);
        return true;
    }

    /**
     * Does nothing without a popup. The marker fades out over 200 ms and MarkerFadeOutListener
     * gets the controller and the marker for when the fade ends. Both fields are cleared at once,
     * so a new popup can be shown while the old one is still fading.
     */
    private void hidePopup() {
        if (this.popupMarker == null) {
            return;
        }

        hidePopupTask.cancel();

        final MapMarker markerToRemove = this.popupMarker;

        // pack animation for alpha with an end listener to remove map object
        ObjectAnimator animation = ObjectAnimator.ofFloat(markerToRemove, "Transparency",1f,0f);
        animation.setDuration(200);
        animation.addListener(new MarkerFadeOutListener(this, markerToRemove));
        animation.start();

        popupMarker = null;
        selectedMarker = null;
    }

    /**
     * Only POIs generated by later addOrUpdatePoi calls use the new level; existing graphics are
     * not regenerated.
     */
    public final void setDisplayLevel(int displayLevel) {
        this.displayLevel = displayLevel;
    }
}
