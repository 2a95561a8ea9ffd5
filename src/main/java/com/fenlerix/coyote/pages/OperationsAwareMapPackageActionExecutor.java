/*
 * Wraps another executor and guards only updates against an update or download already running in
 * UpdateMapsService; deletions, downloads, cancel and pause pass straight through.
 */
package com.fenlerix.coyote.pages;

import com.fenlerix.coyote.services.PopupController;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.UpdateMapsService;

public class OperationsAwareMapPackageActionExecutor implements MapPackageActionExecutor {
    private MapPackageActionExecutor delegate;
    private UpdateMapsService updateMapsService;
    private PopupController popupController;

    public OperationsAwareMapPackageActionExecutor(MapPackageActionExecutor delegate, UpdateMapsService updateMapsService, PopupController popupController) {
        this.delegate = delegate;
        this.updateMapsService = updateMapsService;
        this.popupController = popupController;
    }

    @Override
    public void deleteMapPackage(MapPackage localPackage) {
        delegate.deleteMapPackage(localPackage);
    }

    @Override
    public void cancelAll() {
        delegate.cancelAll();
    }

    @Override
    public void downloadMapPackage(MapPackage downloadable) {
        delegate.downloadMapPackage(downloadable);
    }

    @Override
    public void pauseAll() {
        delegate.pauseAll();
    }

    @Override
    public void updateMapPackage(MapPackage localPackage) {
        // an operation already running blocks the update
        if (updateMapsService.isUpdating() || updateMapsService.isDownloading()) {
            // The requested update is dropped rather than queued, and all open popups are
            // dismissed; the caller has to request it again once the running operation has ended.
            popupController.dismissAllPopups();
        } else {
            // Only with neither an update nor a download running does the delegate receive the
            // request.
            delegate.updateMapPackage(localPackage);
        }
    }
}
