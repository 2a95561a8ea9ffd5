/*
 * Wraps another map package executor and puts a popup in front of deletions and of downloads that
 * are not already pending; cancel, pause and update pass straight through. The public static
 * methods take an executor and a package and run the matching delegate call, reaching the private
 * delegate without repeating any check.
 */
package com.fenlerix.coyote.pages;

import com.fenlerix.coyote.services.PopupController;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.MapPackageOperation;

import popups.AlertEventAlertType;

public class ConfirmationManagerMapPackageActionExecutor implements MapPackageActionExecutor {
    private PopupController popupController;
    private MapPackageActionExecutor delegate;

    public ConfirmationManagerMapPackageActionExecutor(PopupController popupController, MapPackageActionExecutor delegate) {
        this.popupController = popupController;
        this.delegate = delegate;
    }

    public static void onDownloadConfirmed(ConfirmationManagerMapPackageActionExecutor executor, MapPackage mapPackage) {
        executor.delegate.downloadMapPackage(mapPackage);
    }

    public static void onDeleteConfirmed(ConfirmationManagerMapPackageActionExecutor executor, MapPackage mapPackage) {
        executor.delegate.deleteMapPackage(mapPackage);
    }

    @Override
    public void deleteMapPackage(MapPackage localPackage) {
        // Nothing is deleted here; the popup is keyed by package name and its listener is built
        // from this executor, the package and the number 1.
        popupController.addPopupListener(localPackage.getName(), new AlertEventAlertType(this, localPackage, 1));
    }

    @Override
    public void cancelAll() {
        this.delegate.cancelAll();
    }

    @Override
    public void downloadMapPackage(MapPackage downloadable) {
        // A package already in DOWNLOAD_PENDING skips the popup and goes straight to the delegate.
        if (downloadable.getOperation() == MapPackageOperation.DOWNLOAD_PENDING) {
            delegate.downloadMapPackage(downloadable);
        } else {
            popupController.addPopupListener(downloadable.getName(), new AlertEventAlertType(this, downloadable, 0));
        }
    }

    @Override
    public void pauseAll() {
        this.delegate.pauseAll();
    }

    @Override
    public void updateMapPackage(MapPackage localPackage) {
        this.delegate.updateMapPackage(localPackage);
    }
}
