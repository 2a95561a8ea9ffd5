/*
 * Wraps another executor and, for updates only, shows a popup instead of updating while the device
 * is on a mobile connection; every other action is forwarded unchanged.
 */
package com.fenlerix.coyote.pages;

import com.fenlerix.coyote.services.PopupController;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyoteInfrastructure.services.http.ConnectivityService;

import permissions.PermissionRequestAction;

public class GSMHandlerMapPackageActionExecutor implements MapPackageActionExecutor {
    private MapPackageActionExecutor delegate;

    private ConnectivityService connectivityService;
    private PopupController popupController;

    public GSMHandlerMapPackageActionExecutor(MapPackageActionExecutor delegate, ConnectivityService connectivityService, PopupController popupController) {
        this.delegate = delegate;
        this.connectivityService = connectivityService;
        this.popupController = popupController;
    }

    /**
     * Calls the delegate's update directly, bypassing the mobile connection check in
     * updateMapPackage.
     */
    public static void onMobileDataConfirmed(GSMHandlerMapPackageActionExecutor executor, MapPackage mapPackage) {
        executor.delegate.updateMapPackage(mapPackage);
    }

    @Override
    public void deleteMapPackage(MapPackage localPackage) {
        this.delegate.deleteMapPackage(localPackage);
    }

    @Override
    public void cancelAll() {
        this.delegate.cancelAll();
    }

    @Override
    public void downloadMapPackage(MapPackage downloadable) {
        this.delegate.downloadMapPackage(downloadable);
    }

    @Override
    public void pauseAll() {
        this.delegate.pauseAll();
    }

    @Override
    public void updateMapPackage(MapPackage localPackage) {
        // On mobile data the update is not started here; a popup keyed by package name is set with
        // a listener built from this executor and the package. Without a mobile connection the
        // delegate updates at once.
        if (connectivityService.isMobileConnected())  {
            popupController.setPopupListener(localPackage.getName(), new PermissionRequestAction(this, localPackage));
        } else {
            this.delegate.updateMapPackage(localPackage);
        }
    }
}
