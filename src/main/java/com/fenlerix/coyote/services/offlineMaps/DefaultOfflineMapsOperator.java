/*
 * Turns each offline map request into an operation queued on the internal service, passing the
 * same listener so results come back there. Download and uninstall first check the package state
 * and mark it pending. They then queue the operation followed by a package tree sync. Package
 * listing is answered at once from the cached root when one exists; otherwise it is fetched
 * through a queued operation. Cancellations go straight to the service instead of the queue.
 */
package com.fenlerix.coyote.services.offlineMaps;

import com.fenlerix.coyote.services.offlineMaps.operations.CheckForUpdatesQueueOperation;
import com.fenlerix.coyote.services.offlineMaps.operations.DownloadMapQueueOperation;
import com.fenlerix.coyote.services.offlineMaps.operations.GetAvailablePackagesQueueOperation;
import com.fenlerix.coyote.services.offlineMaps.operations.SynchronizeMapPackageTreeOperation;
import com.fenlerix.coyote.services.offlineMaps.operations.UninstallMapQueueOperation;
import com.fenlerix.coyote.services.offlineMaps.operations.UpdateInstalledMapQueueOperation;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Implements {@link OfflineMapsOperator} by forwarding calls to the internal service.
 */

class DefaultOfflineMapsOperator implements OfflineMapsOperator {

    private static Logger logger = LoggerFactory.getLogger(DefaultOfflineMapsOperator.class);

    private OfflineMapsOperatorListener listener;
    private InternalOfflineMapsService internalService;
    private Storage storage;

    DefaultOfflineMapsOperator(OfflineMapsOperatorListener operatorListener,
                               InternalOfflineMapsService offlineMapsService,
                               Storage storage) {
        this.listener = operatorListener;
        this.internalService = offlineMapsService;
        this.storage = storage;
    }

    @Override
    public void checkForUpdates() {
        logger.debug("checkForUpdates");
        // Only queued here; the listener hears the result when the service runs the operation.
        internalService.addOperation(new CheckForUpdatesQueueOperation(listener, internalService));
    }

    @Override
    public void downloadMapPackage(final MapPackage mapPackage) {
        MapPackageStatus status = mapPackage.getStatus();
        logger.debug("downloadMapPackage mapPackage : " + mapPackage.getId() + " status : " + status);
        // Only a NOT_INSTALLED package with no operation under way can be downloaded. Anything
        // else, such as a second request while DOWNLOAD_PENDING, throws before anything is queued.
        if (status != MapPackageStatus.NOT_INSTALLED) {
            throw new IllegalStateException("Trying to download mapPackage with status : " + status);
        }
        if(mapPackage.getOperation() != MapPackageOperation.NONE) {
            throw new IllegalStateException("Trying to download mapPackage with current operation : " + mapPackage.getOperation());
        }
        // Marked pending before queueing, so a repeated call fails the operation check above.
        mapPackage.setOperation(MapPackageOperation.DOWNLOAD_PENDING);
        internalService.addOperation(new DownloadMapQueueOperation(mapPackage, listener, internalService));
        // The tree sync is queued after the download and is given the root as read at call time.
        internalService.addOperation(new SynchronizeMapPackageTreeOperation(internalService, internalService.getRootMapPackage()));
    }

    @Override
    public void getAvailablePackages() {
        MapPackage rootMapPackage = internalService.getRootMapPackage();
        // No cached root yet: fetch it through the queue; the listener gets it once that operation
        // runs.
        if(rootMapPackage == null) {
            logger.debug("getAvailablePackages rootMapPackage null, add Operation to queue");
            internalService.addOperation(new GetAvailablePackagesQueueOperation(listener, internalService));
        } else {
            logger.debug("getAvailablePackages rootMapPackage : " + rootMapPackage.getId());
            // A cached root is reported synchronously, inside this call.
            listener.onAvailablePackagesRetrieved(rootMapPackage);
        }
    }

    @Override
    public void cancelDownload(MapPackage mapPackage) {
        logger.debug("cancelDownload mapPackage : " + mapPackage.getId());
        // Goes straight to the service, not through the operation queue.
        internalService.cancelDownload(mapPackage, listener);
    }

    @Override
    public void updateInstalledMaps() {
        logger.debug("updateInstalledMaps");
        internalService.addOperation(new UpdateInstalledMapQueueOperation(listener, internalService));
        MapPackage rootMapPackage = internalService.getRootMapPackage();
        // The sync is queued only when a root is cached, after the update operation.
        if(rootMapPackage != null) {
            internalService.addOperation(new SynchronizeMapPackageTreeOperation(internalService, rootMapPackage));
        }
    }

    @Override
    public void cancelUpdateInstalledMaps() {
        logger.debug("cancelUpdateInstalledMaps");
        // Like cancelDownload, this goes straight to the service.
        internalService.cancelUpdateInstalledMaps(listener);
    }

    @Override
    public void uninstallMapPackage(MapPackage mapPackage) {
        MapPackageStatus status = mapPackage.getStatus();
        logger.debug("uninstall mapPackage : " + mapPackage.getId() + " status : " + status);
        // Only INSTALLED packages may be uninstalled. Unlike download, the current operation is
        // not checked. UNINSTALL_PENDING is set before queueing, as an idle service starts the
        // uninstall at once and a refused one clears the operation there.
        if (status != MapPackageStatus.INSTALLED) {
            throw new IllegalStateException("Trying to uninstall mapPackage with status : " + status);
        }
        mapPackage.setOperation(MapPackageOperation.UNINSTALL_PENDING);
        internalService.addOperation(new UninstallMapQueueOperation(mapPackage, listener, internalService));
        internalService.addOperation(new SynchronizeMapPackageTreeOperation(internalService, internalService.getRootMapPackage()));
    }

    /**
     * Equal when listener, internal service and storage are all equal by equals, with two nulls
     * counting as equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DefaultOfflineMapsOperator that = (DefaultOfflineMapsOperator) o;

        if (listener != null ? !listener.equals(that.listener) : that.listener != null)
            return false;
        if (internalService != null ? !internalService.equals(that.internalService) : that.internalService != null)
            return false;
        return storage != null ? storage.equals(that.storage) : that.storage == null;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields with the usual factor of 31, a null field adding 0, so
        // equal operators get equal hash codes.
        int result = listener != null ? listener.hashCode() : 0;
        result = 31 * result + (internalService != null ? internalService.hashCode() : 0);
        result = 31 * result + (storage != null ? storage.hashCode() : 0);
        return result;
    }
}
