/*
 * Turns each controller request into operation objects queued on the shared MapOperationManager,
 * with this controller's listener receiving their callbacks. Download and uninstall check the
 * package state, mark it pending, then queue the work followed by an UpdateState over the root
 * package. Cancellations go straight to the manager. Every request casts the stored
 * MapPackageStore to MapOperationManager, so a store of any other type makes it throw
 * ClassCastException.
 */
package app.map.offline2;

import app.offline.maps.DownloadState;
import app.offline.maps.OfflineMapDownloadTask;
import app.offline.maps.RetrievalState;
import app.offline.maps.UninstallState;
import app.offline.maps.UpdateCheckState;
import app.offline.maps.UpdateState;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;
import com.fenlerix.coyote.services.offlineMaps.MapPackageStatus;
import log.LogDelegate;

final class MapPackageOperations implements MapPackageController {
    private final MapOperationListener listener;
    private final MapPackageStore manager;
    private final MapStorageSizes storage;

    MapPackageOperations(MapOperationListener listener, MapPackageStore manager, MapStorageSizes storage) {
        this.listener = listener;
        this.manager = manager;
        this.storage = storage;
    }

    @Override
    public final void checkForUpdates() {
        LogDelegate.INSTANCE.warn("checkForUpdates");
        // Runs at once if the queue is idle; otherwise it waits behind earlier work.
        UpdateCheckState operation = new UpdateCheckState(this.listener, this.manager);

        ((MapOperationManager) this.manager).enqueueOperation(operation);
    }

    @Override
    public final void updateInstalledMaps() {
        LogDelegate.INSTANCE.warn("updateInstalledMaps");
        // Queued before the UpdateState so that the UpdateState runs after it;
        // cancelInstalledMapsUpdate recognises work of this type.
        OfflineMapDownloadTask downloadOperation = new OfflineMapDownloadTask(this.listener, this.manager);
        ((MapOperationManager) manager).enqueueOperation(downloadOperation);

        MapPackage2 rootMapPackage = ((MapOperationManager) manager).getRootMapPackage();
        // With no root cached yet, only the download task is queued.
        if (rootMapPackage != null) {
            UpdateState state = new UpdateState(manager, rootMapPackage);
            ((MapOperationManager) manager).enqueueOperation(state);
        }
    }

    @Override
    public final void cancelInstalledMapsUpdate() {
        LogDelegate.INSTANCE.warn("cancelUpdateInstalledMaps");
        ((MapOperationManager) this.manager).cancelInstalledMapsUpdate(this.listener);
    }

    @Override
    public final void getAvailablePackages() {
        MapPackage2 rootMapPackage = ((MapOperationManager) manager).getRootMapPackage();
        // With no cached root, a RetrievalState is queued; otherwise the cached root is reported
        // synchronously through onDownloadStarted.
        if (rootMapPackage == null) {
            LogDelegate.INSTANCE.warn("getAvailablePackages rootMapPackage null, add Operation to queue");
            RetrievalState state = new RetrievalState(listener, manager);
            ((MapOperationManager) manager).enqueueOperation(state);
        } else {
            LogDelegate.INSTANCE.warn("getAvailablePackages rootMapPackage : " + rootMapPackage.getName());
            listener.onDownloadStarted(rootMapPackage);
        }
    }

    /**
     * This will enqueue the appropriate operation to download the corresponding map package.
     *
     * @param mapPackage is the package we want to download
     */
    @Override
    public final void downloadMapPackage(MapPackage2 mapPackage) {
        MapPackageStatus status = mapPackage.getStatus();
        LogDelegate.INSTANCE.warn("downloadMapPackage mapPackage : " + mapPackage.getName() + " status : " + status);

        if (status != MapPackageStatus.NOT_INSTALLED)
            throw new IllegalStateException("Trying to download mapPackage with status : " + status);

        MapPackageOperation operation = mapPackage.getOperation();
        // Example: a second download call on the same NOT_INSTALLED package finds DOWNLOAD_PENDING
        // and throws here, so the package is not queued twice.
        if (operation != MapPackageOperation.NONE)
            throw new IllegalStateException("Trying to download mapPackage with current operation : " + operation);

        // Set before enqueueing, so the mark is already in place if an idle queue starts the
        // download inside enqueueOperation.
        mapPackage.setOperation(MapPackageOperation.DOWNLOAD_PENDING);
        DownloadState state = new DownloadState(mapPackage, listener, manager);
        ((MapOperationManager) manager).enqueueOperation(state);

        // MapOperationManager.cancelDownload removes this trailing UpdateState when the download
        // is cancelled while it is still queued.
        UpdateState done = new UpdateState(manager, ((MapOperationManager) manager).getRootMapPackage());
        ((MapOperationManager) manager).enqueueOperation(done);
    }

    @Override
    public final void cancelDownload(MapPackage2 mapPackage) {
        LogDelegate.INSTANCE.warn("cancelDownload mapPackage : " + mapPackage.getName());
        ((MapOperationManager) manager).cancelDownload(mapPackage, listener);
    }

    /**
     * Uninstalls the given MapPackage
     *
     * @param mapPackage The MapPackage to uninstall
     */
    @Override
    public final void uninstallMapPackage(MapPackage2 mapPackage) {
        MapPackageStatus status = mapPackage.getStatus();
        LogDelegate.INSTANCE.warn("uninstall mapPackage : " + mapPackage.getName() + " status : " + status);

        // Any status other than INSTALLED throws before the package or the queue is changed; the
        // package's current operation is not checked here.
        if (status != MapPackageStatus.INSTALLED)
            throw new IllegalStateException("Trying to uninstall mapPackage with status : " + status);

        // Marked pending before enqueueing, because an idle queue starts the uninstall inside
        // enqueueOperation, and an uninstall refused at once clears the operation there.
        mapPackage.setOperation(MapPackageOperation.UNINSTALL_PENDING);
        UninstallState uninstallState = new UninstallState(mapPackage, listener, manager);
        ((MapOperationManager) manager).enqueueOperation(uninstallState);

        // Queued after the uninstall, so it runs once the uninstall has finished.
        UpdateState done = new UpdateState(manager, ((MapOperationManager) manager).getRootMapPackage());
        ((MapOperationManager) manager).enqueueOperation(done);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        MapPackageOperations that = (MapPackageOperations) obj;

        if (listener != null ? !listener.equals(that.listener) : that.listener != null) return false;
        if (manager != null ? !manager.equals(that.manager) : that.manager != null) return false;
        return storage != null ? storage.equals(that.storage) : that.storage == null;

    }

    @Override
    public final int hashCode() {
        // The usual 31-multiplier hash over the same three fields, with null counting as 0; a
        // controller whose three fields are all null hashes to 0.
        int result = listener != null ? listener.hashCode() : 0;
        result = 31 * result + (manager != null ? manager.hashCode() : 0);
        result = 31 * result + (storage != null ? storage.hashCode() : 0);
        return result;
    }

}
