/*
 * Shows alerts pushed by the Tracker as popups on the map, rebuilding the markers whenever the
 * alert list or the map profiles change. onAlertsUpdated stores the latest list and computes the
 * popups on a new thread, but only when map alerts are enabled in settings. computePois builds one
 * popup group per geometry under the popupManagers lock, updates each manager through the base
 * class and removes the managers that are no longer listed. A profile change clears all markers
 * and managers and then recomputes from the stored list.
 */
package app.icon;

import app.mappopup.MapPopupGroup;
import app.mappopup.MapPopupManager;
import app.mapobjects.MapObjectGenerator;
import app.mapcontrol.MapViewController;
import app.concurrent.scheduling.TaskScheduler;
import app.profiles.ProfileListSource;
import app.touch.TouchGestureStreams;
import alertmodel.VigilanceSnapshot;
import alertmodel.VigilanceZone;
import callbacks.Tracker;
import map2.MapController;

import android.content.Context;


import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

public final class MapPoiController extends PoiOverlayController implements Tracker.AroundAlertServiceListener {

    public static final int logTag;
    private Disposable subscription2;
    /**
     * Last alert list accepted by onAlertsUpdated; reloadPois reuses it after a profile change.
     */
    private List<VigilanceSnapshot> pois2 = new ArrayList<>();
    private final Tracker trackingController;
    private final MapSettingsRepository settingsRepository2;
    private final ProfileListSource geometryProvider3;

    static {
        logTag = 0;
    }

    public MapPoiController(
            Context context,
            MapSettingsRepository settingsRepository,
            TaskScheduler scheduler,
            MapViewController poiManager,
            TouchGestureStreams profileService,
            Tracker trackingController,
            CountryServerUpdateService countryUpdateService,
            DisplayTypeMode displayType,
            ProfileListSource mapProfileService,
            MapObjectGenerator mapContentProvider
    ) {
        super(
                context,
                displayType,
                scheduler,
                poiManager,
                profileService,
                countryUpdateService,
                mapProfileService,
                mapContentProvider,
                settingsRepository
        );
        this.trackingController = trackingController;
        settingsRepository2 = settingsRepository;
        geometryProvider3 = mapProfileService;
    }

    public static void computePois(MapPoiController mapPoiController) {
        synchronized (mapPoiController.popupManagers) {
            // Checked again under the lock, because the computing thread can run after detachView
            // has cleared the state.
            if (mapPoiController.started) {
                // Ids of every alert handed to updatePoi; removeMissingPois keeps only the
                // managers with these ids.
                Vector<String> vector = new Vector<>();
                for (VigilanceSnapshot vigilanceSnapshot : mapPoiController.pois2) {
                    String id = vigilanceSnapshot.getId();
                    MapPopupManager mapPopupManager = mapPoiController.popupManagers.get(id);
                    ArrayList<MapPopupGroup> arrayList = new ArrayList<>();
                    HashMap<MapPopupGroup, VigilanceZone> hashMap = new HashMap<>();
                    for (VigilanceZone vigilanceZone : vigilanceSnapshot.getGeometries()) {
                        MapPopupGroup mapPopupGroup = new MapPopupGroup();
                        MapPopupGroup.PopupContentState popupContentState = new MapPopupGroup.PopupContentState();
                        popupContentState.setIndex(vigilanceSnapshot.getConfirmationNumber());
                        popupContentState.setSecondaryInfo(vigilanceSnapshot.getRemainingTimeInJam());
                        popupContentState.setTertiaryInfo(vigilanceSnapshot.getDistanceToEnd());
                        popupContentState.setPrimaryInfo(vigilanceSnapshot.getLastConfirmationDate());
                        popupContentState.setAnchor(IconAnchorResolver.getIconPoint(mapPoiController.geometryProvider3, vigilanceSnapshot, vigilanceZone));
                        mapPopupGroup.setContentState(popupContentState);
                        // The group priority comes from the geometry's user restitution id and
                        // must be set before applyStyle, which reads it to choose the profile.
                        mapPopupGroup.setPriority(vigilanceZone.getUserRestitutionId());
                        mapPoiController.applyStyle(mapPopupGroup, vigilanceSnapshot.getType());
                        arrayList.add(mapPopupGroup);
                        hashMap.put(mapPopupGroup, vigilanceZone);
                    }
                    // A null manager makes updatePoi create one for this id.
                    mapPoiController.updatePoi(id, vigilanceSnapshot.getType(), arrayList, mapPopupManager, hashMap, vector);
                }
                mapPoiController.removeMissingPois(vector);
            }
        }
    }

    public static void reloadPois(MapPoiController mapPoiController) {
        if (mapPoiController.started) {
            // Removes all current overlays from the map first, then clears the managers so the
            // recompute builds fresh ones with the new profiles instead of updating the old ones.
            mapPoiController.notifyPoisUpdated();
            synchronized (mapPoiController.popupManagers) {
                if (mapPoiController.started) {
                    mapPoiController.popupManagers.clear();
                }
            }
            // Recomputes from the stored list, still subject to the display-map-alerts setting
            // check.
            mapPoiController.onAlertsUpdated(mapPoiController.pois2);
        }
    }

    @Override
    public final void onAlertsUpdated(List<VigilanceSnapshot> list) {
        // A null setting counts as enabled; when the setting is disabled, the list is not stored,
        // nothing is recomputed and markers already shown stay in place.
        Boolean enabled = this.settingsRepository2.getSettings().getDisplayMapAlerts().get();
        if (enabled != null ? enabled.booleanValue() : true) {
            this.pois2 = list;
            // Each call starts its own thread, and the popupManagers lock in computePois makes
            // overlapping runs take turns.
            new Thread(() -> computePois(this), "AppThComputePois").start();
        }
    }

    @Override
    public final synchronized void attachView(MapController adapter) {
        if (!this.started) {
            super.attachView(adapter);
            this.trackingController.start();
            // Unlike the guidance controller, this controller adds the listener in every display
            // mode.
            this.trackingController.addListener(this);
            // Every profile emission triggers reloadPois; errors go to profileErrorLogger, which
            // logs a warning.
            this.subscription2 = this.geometryProvider3.getProfiles().subscribe(
                    profiles -> reloadPois(this),
                    ErrorLogger.profileErrorLogger);
        }
    }

    @Override
    public final synchronized void detachView() {
        if (this.started) {
            super.detachView();
            this.trackingController.stop();
            this.trackingController.removeListener(this);
            // Disposed after the base class detach, which has already cleared the managers and
            // markers.
            this.subscription2.dispose();
        }
    }
}
