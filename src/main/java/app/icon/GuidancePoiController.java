/*
 * Shows traffic-jam popups on the map by merging two feeds into one list of snapshots: jams from a
 * TrafficSource, wrapped as GuidanceAlertWrapper, and alerts pushed by the Tracker. Each feed
 * replaces only its own list and then calls notifyJamsUpdated with both lists, so the map reflects
 * the latest of each. notifyJamsUpdated builds popup groups per geometry, hands them to the base
 * class's updatePoi and then drops managers whose ids were not seen. attachView and detachView
 * start and stop the tracker and the jam subscription around the base class lifecycle.
 */
package app.icon;


import app.mappopup.MapPopupGroup;
import app.mappopup.MapPopupManager;
import app.mapobjects.MapObjectGenerator;
import app.guidance2.GuidanceAlertWrapper;
import app.guidance2.TrafficJam;
import app.guidance2.TrafficSource;
import app.concurrent.scheduling.TaskScheduler;
import app.mapcontrol.MapViewController;
import app.profiles.ProfileListSource;
import app.touch.TouchGestureStreams;
import alertmodel.VigilanceSnapshot;
import alertmodel.VigilanceZone;
import callbacks.Tracker;
import schedulers.BackgroundExecutor;
import map2.MapController;

import android.content.Context;

import com.fenlerix.android.settings.repository.MapSettingsRepository;
import com.fenlerix.coyote.services.alertingprofile.map.profile.DisplayTypeMode;
import com.fenlerix.coyote.services.countryserverupdate.CountryServerUpdateService;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.Vector;

import java8.util.stream.Collectors;
import java8.util.stream.StreamSupport;

public final class GuidancePoiController extends PoiOverlayController implements Tracker.AroundAlertServiceListener {

    public static final int logTag;
    /**
     * Latest jam list from the data source, replaced on every emission of observeJams.
     */
    private ArrayList<VigilanceSnapshot> currentPois = new ArrayList<>();
    private Disposable guidanceSubscription;
    /**
     * Latest tracker alerts, replaced by a fresh copy on every tracker update.
     */
    private ArrayList<VigilanceSnapshot> newPois = new ArrayList<>();
    private final ProfileListSource geometryProvider2;
    private final Tracker trackingController;
    private final TrafficSource poiDataSource;

    static {
        logTag = 0;
    }

    public GuidancePoiController(
            Context context,
            TaskScheduler scheduler,
            MapViewController poiManager,
            TouchGestureStreams profileService,
            MapSettingsRepository settingsRepository,
            CountryServerUpdateService countryUpdateService,
            DisplayTypeMode displayType,
            ProfileListSource mapProfileService,
            MapObjectGenerator mapContentProvider,
            Tracker tracker,
            TrafficSource jams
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
        geometryProvider2 = mapProfileService;
        trackingController = tracker;
        poiDataSource = jams;
    }

    public static void onTrackerPoisReceived(GuidancePoiController guidancePoiController, List<VigilanceSnapshot> list) {
        Objects.requireNonNull(guidancePoiController);
        // Copying keeps the stored list independent of the caller's list; the jam list is left as
        // it is.
        ArrayList<VigilanceSnapshot> pois = guidancePoiController.newPois = new ArrayList<>(list);
        guidancePoiController.notifyJamsUpdated(guidancePoiController.currentPois, pois);
    }

    private void notifyJamsUpdated(List<VigilanceSnapshot> list, List<VigilanceSnapshot> list2) {
        // Starts from the first list and appends only those snapshots of the second that are not
        // already in it by equals, so on a duplicate the jam snapshot wins; for example, jams [A,
        // B] and tracker [B, C] give [A, B, C].
        ArrayList<VigilanceSnapshot> arrayList = new ArrayList<>(list);
        arrayList.addAll(StreamSupport.stream(list2).filter(snapshot -> !arrayList.contains(snapshot)).collect(Collectors.toList()));
        // The popupManagers lock serializes this pass with the base class's updates and detach,
        // and the started check skips all work once detached.
        synchronized (this.popupManagers) {
            if (this.started) {
                // Collects the id of every snapshot handed to updatePoi; removeMissingPois later
                // drops the managers whose id is absent.
                Vector<String> vector = new Vector<>();
                for (VigilanceSnapshot vigilanceSnapshot : arrayList) {
                    String id = vigilanceSnapshot.getId();
                    MapPopupManager mapPopupManager = this.popupManagers.get(id);
                    ArrayList<MapPopupGroup> arrayList2 = new ArrayList<>();
                    HashMap<MapPopupGroup, VigilanceZone> hashMap = new HashMap<>();
                    // One popup group per geometry, each carrying the snapshot's shared details
                    // plus a geometry-specific anchor and priority.
                    for (VigilanceZone vigilanceZone : vigilanceSnapshot.getGeometries()) {
                        MapPopupGroup mapPopupGroup = new MapPopupGroup();
                        MapPopupGroup.PopupContentState popupContentState = new MapPopupGroup.PopupContentState();
                        popupContentState.setIndex(vigilanceSnapshot.getConfirmationNumber());
                        popupContentState.setSecondaryInfo(vigilanceSnapshot.getRemainingTimeInJam());
                        popupContentState.setTertiaryInfo(vigilanceSnapshot.getDistanceToEnd());
                        popupContentState.setPrimaryInfo(vigilanceSnapshot.getLastConfirmationDate());
                        popupContentState.setAnchor(IconAnchorResolver.getIconPoint(this.geometryProvider2, vigilanceSnapshot, vigilanceZone));
                        mapPopupGroup.setContentState(popupContentState);
                        // The geometry's user restitution id becomes the group priority, which
                        // applyStyle and the base class's visibility pass use to look up the
                        // display profile.
                        mapPopupGroup.setPriority(vigilanceZone.getUserRestitutionId());
                        // Must follow setPriority, because applyStyle reads the priority to choose
                        // the profile.
                        applyStyle(mapPopupGroup, vigilanceSnapshot.getType());
                        arrayList2.add(mapPopupGroup);
                        hashMap.put(mapPopupGroup, vigilanceZone);
                    }
                    // Passes the existing manager for this id, or null so that updatePoi creates
                    // one.
                    updatePoi(id, vigilanceSnapshot.getType(), arrayList2, mapPopupManager, hashMap, vector);
                }
                removeMissingPois(vector);
            }
        }
    }

    @Override
    public final synchronized void attachView(MapController adapter) {
        if (!this.started) {
            super.attachView(adapter);
            this.trackingController.start();
            // Tracker alerts are listened to only in GUIDANCE mode, but the tracker is started in
            // every mode.
            if (this.displayType == DisplayTypeMode.GUIDANCE) {
                this.trackingController.addListener(this);
            }
            // Each emission of jams replaces currentPois through onPoisLoaded; the subscription is
            // kept so that detachView can dispose it.
            this.guidanceSubscription = this.poiDataSource.observeJams().subscribeOn(
                    BackgroundExecutor.scheduler()
            ).subscribe(this::onPoisLoaded);
        }
    }

    @Override
    public final synchronized void detachView() {
        if (this.started) {
            super.detachView();
            this.trackingController.stop();
            if (this.displayType == DisplayTypeMode.GUIDANCE) {
                this.trackingController.removeListener(this);
            }
            // The started check above limits this to one dispose per attach.
            this.guidanceSubscription.dispose();
        }
    }

    final void onPoisLoaded(List<TrafficJam> list) {
        // Each TrafficJam is wrapped in a GuidanceAlertWrapper, and the resulting raw list becomes
        // currentPois.
        List converted = StreamSupport.stream(list).map(GuidanceAlertWrapper::new).collect(Collectors.toList());
        this.currentPois = new ArrayList<>(converted);
        notifyJamsUpdated(this.currentPois, this.newPois);
    }

    @Override
    public final void onAlertsUpdated(List<VigilanceSnapshot> list) {
        // Moves the merge off the tracker's calling thread onto the background executor before any
        // lock is taken.
        BackgroundExecutor.getInstance().execute(() -> onTrackerPoisReceived(this, list));
    }
}
