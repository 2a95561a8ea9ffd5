/*
 * Drives the download of one map package as a state run by the offline maps manager. accept marks
 * the package as downloading and hands it, with this object as callback, to the manager's update
 * call. The manager then reports space, progress, completion or error back here. Completion and
 * error both reset the package operation and then tell the store that the operation finished, so
 * the store must be a MapOperationManager. The listener given at construction receives progress,
 * completion and any error other than a cancel.
 */
package app.offline.maps;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

import app.map.offline2.MapOperationListener;
import app.map.offline2.MapOperationManager;
import app.map.offline2.MapPackage2;
import app.map.offline2.MapPackageStore;
import log.LogDelegate;
import offlinemaps.OfflineMapsInstallListener;
import offlinemaps.OfflineMapsManager;

public final class DownloadState implements OfflineMapState, OfflineMapsInstallListener {
    private final MapPackage2 mapPackage;
    private final MapOperationListener listener;
    private final MapPackageStore store;

    public DownloadState(MapPackage2 mapPackage, MapOperationListener listener, MapPackageStore store) {
        this.mapPackage = mapPackage;
        this.listener = listener;
        this.store = store;
    }

    @Override
    public MapPackage2 getMapPackage() {
        return this.mapPackage;
    }

    @Override
    public void addObserver(MapOperationListener listener) {

    }

    @Override
    public void accept(OfflineMapsManager offlineMapsManager) {
        LogDelegate.INSTANCE.warn("Starting download of MapPackage " + this.mapPackage.getName());
        // The operation is set before the request, so the package already reads as downloading
        // while the manager works; onCompleted and onError set it back to NONE.
        this.mapPackage.setOperation(MapPackageOperation.DOWNLOADING);
        offlineMapsManager.update(this.mapPackage, this);
    }

    @Override
    public void onSpaceChecked(MemorySize spaceNeeded, MemorySize spaceAvailable) {
        LogDelegate logger = LogDelegate.INSTANCE;
        String message = "Download size for " + this.mapPackage.getName() + " : " + spaceNeeded.formatWithUnit();
        logger.warn(message);
    }

    @Override
    public void onProgress(int i) {
        LogDelegate logger = LogDelegate.INSTANCE;
        String message = "Download progress of " + this.mapPackage.getName() + " : " + i    + "%" + "%";
        logger.warn(message);
        // The percentage is forwarded unchanged to the listener after it is logged.
        this.listener.onDownloadProgress(this.mapPackage, i);
    }

    @Override
    public void onCompleted() {
        LogDelegate logger = LogDelegate.INSTANCE;
        String message = "Download complete : " + this.mapPackage.getName();
        logger.warn(message);
        // The package is marked installed before the listener and the store are told, so both see
        // the final status.
        this.mapPackage.setOperation(MapPackageOperation.NONE);
        this.mapPackage.setStatus(MapPackageStatus.INSTALLED);
        this.listener.onComplete();
        ((MapOperationManager) this.store).onOperationFinished(this);
    }

    @Override
    public void onError(OfflineMapsServiceError offlineMapsServiceError) {
        this.mapPackage.setOperation(MapPackageOperation.NONE);
        // A cancelled operation is not reported to the listener as an error, but the store is
        // still told that the operation finished.
        if (offlineMapsServiceError != OfflineMapsServiceError.OPERATION_CANCELLED) {
            this.listener.onError(offlineMapsServiceError, this.mapPackage);
        }

        ((MapOperationManager) this.store).onOperationFinished(this);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (obj != null && (Class)this.getClass() == (Class)(obj).getClass()) {
            DownloadState state = (DownloadState)obj;
            // Two states are equal when they hold equal packages and equal listeners, with null
            // matching only null; the store is not compared.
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
        // hashes 2 and 5 give 67; this matches the fields used by equals.
        int result = this.mapPackage != null ? this.mapPackage.hashCode() : 0;
        result *= 31;
        return result + (this.listener != null ? this.listener.hashCode() : 0);
    }
}
