/*
 * Runs offline map operations one at a time. enqueueOperation starts an operation at once when
 * none is active and otherwise appends it to a FIFO queue. onOperationFinished clears the active
 * slot and starts the oldest queued operation. Starting an operation attaches the registered
 * listeners to it and hands it the OfflineMapsManager. Controllers from createController share
 * this queue, the listener list and the cached root package.
 */
package app.map.offline2;

import app.attributes.Event;
import app.attributes.NamedAttributes;
import app.offline.maps.DownloadState;
import app.offline.maps.OfflineMapDownloadTask;
import app.offline.maps.OfflineMapState;
import app.offline.maps.UpdateState;
import analytics.ActionEvent;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;
import log.LogDelegate;
import tracking.TrackingService;
import offlinemaps.OfflineMapsManager;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

public final class MapOperationManager implements MapManager, MapPackageStore {
    private final OfflineMapsManager               mapService;
    private final MapStorageSizes                  storage;
    private final TrackingService analytics;
    /**
     * Operations waiting behind activeOperation, in arrival order; poll takes the oldest first.
     */
    private final LinkedList<OfflineMapState> pendingOperations = new LinkedList<>();
    /**
     * ArrayList keeps duplicates, so a listener added twice is attached twice to each operation;
     * remove drops only the first occurrence.
     */
    private final ArrayList<MapOperationListener>  listeners    = new ArrayList<>();
    /**
     * Replays its latest value to each new subscriber and starts at false.
     */
    private final BehaviorSubject<Boolean>     busySubject   = BehaviorSubject.createDefault(Boolean.FALSE);

    /**
     * Null until setRootMapPackage is called; when it is null, controllers queue a RetrievalState
     * instead of answering directly.
     */
    private MapPackage2 rootMapPackage;
    /**
     * The single running operation, or null when idle; enqueueOperation checks for null to decide
     * whether to start work at once.
     */
    private OfflineMapState activeOperation;


    public MapOperationManager(OfflineMapsManager mapService, MapStorageSizes storage, TrackingService analytics) {
        this.mapService = mapService;
        this.storage = storage;
        this.analytics = analytics;
    }

    /**
     * Sends onUpdateFinished, not onUpdateCancelled, to every registered listener and then to the
     * given one, so a listener that is both registered and passed in hears it twice. A null
     * manager throws NullPointerException before anything is logged.
     */
    public static void notifyUpdateCancelled(MapOperationManager manager, MapOperationListener listener) {
        Objects.requireNonNull(manager);
        LogDelegate.INSTANCE.warn("notifyUpdateCancelled");

        for (MapOperationListener managerListener : manager.listeners)
            managerListener.onUpdateFinished();

        listener.onUpdateFinished();
    }

    @Override
    public void addListener(MapOperationListener listener) {
        listeners.add(listener);
    }

    @Override
    public void removeListener(MapOperationListener listener) {
        listeners.remove(listener);
    }

    @Override
    public Observable<Boolean> observeBusy() {
        return busySubject;
    }

    @Override
    public MapPackageController createController(MapOperationListener listener) {
        return new MapPackageOperations(listener, this, storage);
    }

    public MapPackage2 getRootMapPackage() {
        return rootMapPackage;
    }

    public void setRootMapPackage(MapPackage2 rootMapPackage) {
        this.rootMapPackage = rootMapPackage;
    }

    private void startActiveOperation() {
        // Only listeners registered at this moment are attached; a listener added later receives
        // callbacks only from operations started after that.
        for (MapOperationListener listener : listeners) {
            activeOperation.addObserver(listener);
        }

        activeOperation.accept(mapService);
    }

    public final void cancelDownload(MapPackage2 mapPackage, MapOperationListener listener) {
        LogDelegate.INSTANCE.warn("Cancelling download of " + mapPackage);
        // A fresh DownloadState is matched against the active and queued instances through its
        // equals, so the caller need not hold the original object.
        DownloadState expected = new DownloadState(mapPackage, listener, this);
        if (expected.equals(activeOperation)) {
            mapPackage.setOperation(MapPackageOperation.CANCELLING);
            mapService.cancel();
            return;
        }

        // Nothing else to undo when the download was not queued.
        if (!pendingOperations.remove(expected)) {
            return;
        }

        // downloadMapPackage queues an UpdateState right behind each download, so one equal
        // UpdateState is removed as well; LinkedList.remove takes out only the first match.
        UpdateState updateState = new UpdateState(this, rootMapPackage);
        pendingOperations.remove(updateState);

        //cancel the download and reset the package state back to NONE.
        mapPackage.setOperation(MapPackageOperation.NONE);
    }

    public final void cancelInstalledMapsUpdate(MapOperationListener listener) {
        LogDelegate.INSTANCE.warn("Cancelling installed maps update");

        // While the download task is running, the service is given a callback that runs
        // notifyUpdateCancelled, and queued entries stay in place.
        if (activeOperation instanceof OfflineMapDownloadTask) {
            mapService.setListener(() -> notifyUpdateCancelled(this, listener));
        } else {
            // Otherwise every queued OfflineMapDownloadTask, subclasses included, is removed
            // through the iterator, which avoids ConcurrentModificationException; with an empty
            // queue nothing happens.
            Iterator<OfflineMapState> iterator = pendingOperations.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() instanceof OfflineMapDownloadTask) {
                    iterator.remove();
                }
            }
        }
    }

    public final void enqueueOperation(OfflineMapState operation) {
        if (activeOperation == null) {
            LogDelegate.INSTANCE.error("Execute operation : " + operation);
            activeOperation = operation;
            startActiveOperation();
        } else {
            LogDelegate.INSTANCE.error("Adding operation to queue : " + operation);
            pendingOperations.add(operation);
        }
    }

    public final void onOperationFinished(OfflineMapState operation) {
        // Exact class comparison, so subclasses of DownloadState send no map_downloaded event; the
        // event carries the service name as version and the package name as area_name.
        if(operation.getClass() == DownloadState.class) {
            Event attributes = new ActionEvent("map_downloaded","map_downloaded",true)
                    .addAttribute("version",mapService.getName());
            String areaName = operation.getMapPackage().getName();
            Event event = attributes;
            event.addAttribute("area_name",areaName);
            analytics.track(event);
        }
        // Identity is checked, not equals; finishing anything but the running instance throws and
        // leaves the queue as it was.
        if (operation != activeOperation)
            throw new IllegalArgumentException("Operation is not active operation : " + operation);

        activeOperation = null;

        // The next operation starts inside this call, before it returns to whoever reported the
        // finish.
        if (pendingOperations.size() > 0) {
            activeOperation = pendingOperations.poll();
            LogDelegate.INSTANCE.error("Starting next operation : " + activeOperation);
            startActiveOperation();
        }
        else {
            LogDelegate.INSTANCE.error("Operation queue empty");
        }
    }
}
