/*
 * Base listener whose callbacks all do nothing; OfflineMapsPresenter's inner listener extends it
 * and overrides only the space and error callbacks.
 */
package app.map.offline2;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;

/**
 * No-op defaults, so subclasses override only what they need. onDownloadStarted is final and
 * cannot be overridden.
 */
public class MapOperationListenerAdapter implements MapOperationListener {
    @Override
    public void onUpdateResult(boolean success, String errorCode, String operationId) {

    }

    @Override
    public void onDownloadProgress(MapPackage2 mapPackage, int progressInPercentage) {

    }

    /**
     * Because this method is final and empty, MapPackageOperations.getAvailablePackages, which
     * reports a cached root through onDownloadStarted, has no effect on any listener built on this
     * class.
     */
    @Override
    public final void onDownloadStarted(MapPackage2 mapPackage) {

    }

    @Override
    public void onError(OfflineMapsServiceError errorCode, MapPackage2 mapPackage) {

    }

    @Override
    public void onSpaceAvailable(MemorySize spaceInByte) {

    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onUpdateStarted() {

    }

    @Override
    public void onUpdateCancelled() {

    }

    @Override
    public void onUpdateFinished() {
    }
}
