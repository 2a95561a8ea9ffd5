/*
 * Asks the offline maps manager whether map updates exist. accept registers this object as a
 * result listener. onResult passes the flag and the two date strings first to the constructor
 * listener and then to each observer added through addObserver, in insertion order. Both onResult
 * and onError end by telling the store, which must be a MapOperationManager, that the check
 * finished.
 */
package app.offline.maps;

import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import java.util.ArrayList;

import app.map.offline2.MapOperationListener;
import app.map.offline2.MapOperationManager;
import app.map.offline2.MapPackage2;
import app.map.offline2.MapPackageStore;
import log.LogDelegate;
import offlinemaps.OfflineMapsManager;
import offlinemaps.OfflineMapsUpdateListener;

public final class UpdateCheckState implements OfflineMapState, OfflineMapsUpdateListener {

    /**
     * Holds the extra listeners added by addObserver; this raw list is cast to
     * MapOperationListener elements when onResult iterates it.
     */
    private final ArrayList observers;
    private final MapOperationListener listener;
    private final MapPackageStore store;

    @Override
    public MapPackage2 getMapPackage() {
        return null;
    }

    public UpdateCheckState(MapOperationListener observer, MapPackageStore store) {
        this.observers = new ArrayList();
        this.listener = observer;
        this.store = store;
    }

    @Override
    public void addObserver(MapOperationListener listener) {
        observers.add(listener);
    }

    @Override
    public void accept(OfflineMapsManager offlineMapsManager) {
        LogDelegate.INSTANCE.warn("Checking update availability");
        offlineMapsManager.addResultListener(this);
    }

    @Override
    public void onResult(boolean hasUpdates, String startDate, String endDate) {
        LogDelegate.INSTANCE.warn(hasUpdates ? "Update available" : "No update available");
        listener.onUpdateResult(hasUpdates, startDate, endDate);

        for (MapOperationListener observer : (ArrayList<MapOperationListener>)observers) {
            // Observers are told after the main listener, and the store only after all of them.
            observer.onUpdateResult(hasUpdates, startDate, endDate);
        }

        ((MapOperationManager) store).onOperationFinished(this);
    }

    @Override
    public void onError(OfflineMapsServiceError offlineMapsServiceError) {
        ((MapOperationManager) store).onOperationFinished(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && (Class)this.getClass() == (Class)(obj).getClass()) {
            UpdateCheckState state = (UpdateCheckState)obj;
            // Equality and hashCode use only the listener, ignoring the store and any added
            // observers.
            if (this.listener != null) {
                return this.listener.equals(state.listener);
            } else {
                return state.listener == null;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.listener != null ? this.listener.hashCode() : 0;
    }
}
