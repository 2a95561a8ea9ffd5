/*
 * Contract for managing offline map packages in which results come back through listener callbacks
 * rather than return values: listing, downloading, uninstalling, updating installed maps and
 * checking for updates.
 */
package com.fenlerix.coyote.services.offlineMaps.provider;

import com.fenlerix.coyote.services.offlineMaps.MapPackage;

public interface OfflineMapsProvider {
    void getAvailablePackages(GetAvailablePackageListener listener);
    void downloadPackage(MapPackage downloadedPackage, DownloadOperationListener listener);
    void uninstallPackage(MapPackage packageToUninstall, UninstallMapPackageListener listener);
    void updateInstalledMaps(final DownloadOperationListener listener);
    /**
     * Unlike cancelMapUpdates, this takes no listener, so no callback confirms the cancellation.
     */
    void cancelOperations();

    void cancelMapUpdates(CancelUpdateMapsListener cancelUpdateMapsListener);

    void checkForUpdates(CheckForUpdatesListener listener);
}
