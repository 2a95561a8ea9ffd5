/*
 * Shows only around alerts from AroundAlertService as POIs on a simple map. onAroundAlertsChanged
 * stores the list when the alerts display setting allows it and starts a new thread running a
 * DatabaseListenerAction. refreshPois turns the stored list into POIs through the base addPois and
 * removePoisNotIn. start2 also subscribes to the alert map profiles, and each emission clears the
 * POIs and feeds the stored alerts back in.
 */
package com.fenlerix.coyote.maps.here.services.alerts;

import android.content.Context;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.maps.services.Map;
import com.fenlerix.coyote.maps.services.gesture.MapGestureDispatcher;
import com.fenlerix.coyote.maps.services.marker.PoiElement;
import com.fenlerix.coyote.maps.services.marker.PoiOnMap;
import com.fenlerix.coyote.maps.services.zoom.MapZoomLevelManager;
import com.fenlerix.coyote.maps.views.mappopup.PoiMapGenerator;
import com.fenlerix.coyote.services.alerting.AroundAlertEvent;
import com.fenlerix.coyote.services.alerting.GeometryData;
import com.fenlerix.coyote.services.alertingprofile.map.AlertMapProfileRepository;
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;
import com.fenlerix.coyote.services.valrilin.AroundAlertService;
import com.fenlerix.coyoteInfrastructure.services.tasks.DelayedTaskService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

/**
 * Handles the around alert POIs shown on a simple map.
 */
public class SimpleHereMapPoiController extends AbstractMapPoiController implements AroundAlertService.AroundAlertListener {

    /**
     * Last accepted around-alert list, read by refreshPois and by resetAlerts.
     */
    private List<AroundAlertEvent> alerts;
    public static final int DEFAULT_INDEX = 0;
    private final AlertMapProfileRepository profileRepository3;
    private Disposable subscription;
    private AroundAlertService aroundAlertService;
    private MapSettingsRepository settingsRepository3;

    public SimpleHereMapPoiController(Context context,
                                      MapSettingsRepository settingsRepository,
                                      DelayedTaskService delayedTaskService,
                                      MapZoomLevelManager zoomManager,
                                      MapGestureDispatcher gestureDispatcher,
                                      AroundAlertService aroundAlertService,
                                      CountryServerUpdateService countryUpdateService,
                                      DisplayTypeMode displayMode,
                                      AlertMapProfileRepository profileRepository3,
                                      PoiMapGenerator poiMapGenerator) {
        super(context, displayMode,
                delayedTaskService,
                zoomManager,
                gestureDispatcher,
                countryUpdateService,
                profileRepository3,
                poiMapGenerator,
                settingsRepository);

        this.alerts = new ArrayList<>();

        this.aroundAlertService = aroundAlertService;
        this.settingsRepository3 = settingsRepository;
        this.profileRepository3 = profileRepository3;
    }

    /**
     * Does not use the emitted list. While active, it takes every POI off the map, empties the
     * registry and replays the stored alerts, so they are rebuilt with the current profiles.
     */
    public static void resetAlerts(SimpleHereMapPoiController simpleHereMapPoiController, List list) {
        if (simpleHereMapPoiController.active) {
            simpleHereMapPoiController.removeAllPois();
            simpleHereMapPoiController.clearPois();
            simpleHereMapPoiController.onAroundAlertsChanged(simpleHereMapPoiController.alerts);
        }
    }

    @Override
    public void onAroundAlertsChanged(List<AroundAlertEvent> alerts) {
        // A null setting counts as true. When the setting is false the list is ignored and the
        // POIs already drawn stay as they were.
        Boolean filterAlerts = settingsRepository3.getMapSettings().getAlertsDisplaySetting().get();
        if (filterAlerts == null ? true : filterAlerts) {
            this.alerts = alerts;
            // Each accepted list starts its own thread.
            new Thread(new DatabaseListenerAction(this), "CoyThComputePois").start();
        }
    }

    @Override
    protected void checkDependencies() {
        super.checkDependencies();
    }

    @Override
    public synchronized void start2(Map map) {
        if (!active) {
            super.start2(map);
            aroundAlertService.start();
            aroundAlertService.addListener(this);
            // Disposed in stop2.
            subscription = profileRepository3.getProfiles().subscribe(profiles -> resetAlerts(this, profiles), throwable -> { });
        }
    }

    @Override
    public synchronized void stop2() {
        // The base stop runs first, clearing POIs and setting active to false; subscription is
        // non-null here because start2 set it.
        if (active) {
            super.stop2();
            aroundAlertService.stop();
            aroundAlertService.removeListener(this);
            subscription.dispose();
        }
    }

    /**
     * Builds one PoiElement per geometry of each stored alert, then drops POIs whose ids are not
     * in the list; an empty list removes them all. It does nothing once stopped.
     */
    protected void refreshPois() {
        synchronized (poisById) {
            // nothing to refresh once stopped
            if (active) {

                Vector<String> remainingIds = new Vector<>();
                for (AroundAlertEvent event : alerts) {
                    String id = event.getId();
                    PoiOnMap poiOnMap = poisById.get(id);
                    // in case of update, we have to retrieve and update POI element
                    // in case of add, PoiElement is new
                    ArrayList<PoiElement> poiElements = new ArrayList<>();
                    HashMap<PoiElement, GeometryData> poiElementsMap = new HashMap<>();
                    List<GeometryData> geometries = event.getGeometries();
                    for (GeometryData geo : geometries) {
                        // update model by retrieving elements
                        PoiElement poiElement = new PoiElement();
                        PoiElement.PoiElementInfo info = new PoiElement.PoiElementInfo();
                        info.setRank(event.getConfirmationNumber());
                        info.setDuration(event.getRemainingTimeInJam());
                        info.setDistance(event.getDistanceToEnd());
                        info.setTimestamp(event.getLastConfirmationDate());
                        info.setSpeed(SpeedLimitHelper.findSpeedLimit(profileRepository3, event, geo));
                        poiElement.setInfo(info);
                        // The priority is set before applyProfile, which looks up the profile by
                        // it.
                        poiElement.setPriority(geo.getUserRestitutionId());

                        // apply profile
                        applyProfile(poiElement, event.getType());

                        poiElements.add(poiElement);
                        poiElementsMap.put(poiElement, geo);

                    }
                    addPois(id, event.getType(), poiElements, poiOnMap, poiElementsMap, remainingIds);
                }

                // Remove all markers not in Ids list
                removePoisNotIn(remainingIds);

            }
        }
    }
}
