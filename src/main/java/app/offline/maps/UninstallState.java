/*
 * Removes an installed map package as a state run by the offline maps manager. accept logs and
 * passes the package, with this object as callback, to the manager's download call, and the
 * manager answers through onCompleted or onError. Both answers reset the package operation to NONE
 * and end by telling the store, which must be a MapOperationManager, that the operation finished.
 */
package app.offline.maps;

import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import app.map.offline2.MapOperationListener;
import app.map.offline2.MapOperationManager;
import app.map.offline2.MapPackage2;
import app.map.offline2.MapPackageStore;
import log.LogDelegate;
import offlinemaps.OfflineMapsCallback;
import offlinemaps.OfflineMapsManager;

public final class UninstallState implements OfflineMapState, OfflineMapsCallback {

    private final MapPackage2 mapPackage;
    private final MapOperationListener listener;
    private final MapPackageStore store;

    /**
     * {@inheritDoc}
     */
    @Override
    public MapPackage2 getMapPackage() {
        return this.mapPackage;
    }

    public UninstallState(MapPackage2 mapPackage, MapOperationListener listener, MapPackageStore store) {
        this.mapPackage = mapPackage;
        this.listener = listener;
        this.store = store;
    }

    @Override
    public void addObserver(MapOperationListener listener) {

    }

    @Override
    public void accept(OfflineMapsManager offlineMapsManager) {
        LogDelegate.INSTANCE.warn("Uninstalling package : " + this.mapPackage.getName());
        offlineMapsManager.download(this.mapPackage, this);
    }

    @Override
    public void onCompleted() {
        LogDelegate.INSTANCE.warn("Uninstallation done");
        this.mapPackage.setOperation(MapPackageOperation.NONE);
        // On success the package is marked not installed, and the listener receives
        // onUpdateCancelled before the store is told.
        this.mapPackage.setStatus(MapPackageStatus.NOT_INSTALLED);
        this.listener.onUpdateCancelled();
        ((MapOperationManager) this.store).onOperationFinished(this);
    }

    @Override
    public void onError(OfflineMapsServiceError offlineMapsServiceError) {
        this.mapPackage.setOperation(MapPackageOperation.NONE);
        // Unlike completion, an error leaves the package status as it was and passes the package
        // to the listener along with the error.
        this.listener.onError(offlineMapsServiceError, this.mapPackage);
        ((MapOperationManager) this.store).onOperationFinished(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && (Class)this.getClass() == (Class)(obj).getClass()) {
            UninstallState state = (UninstallState)obj;
            // Equal when packages and listeners are equal, with null matching only null; the store
            // is not compared.
            if (this.mapPackage != null) {
                if (!this.mapPackage.equals(state.mapPackage)) {
                    return false;
                }
            } else if (state.mapPackage != null) {
                return false;
            }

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
        // Computed as 31 times the package hash plus the listener hash, with 0 for a null part, so
        // equal states hash alike.
        int result = this.mapPackage != null ? this.mapPackage.hashCode() : 0;
        result *= 31;
        return result + (this.listener != null ? this.listener.hashCode() : 0);
    }
}
