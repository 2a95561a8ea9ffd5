/*
 * Wraps another offline-maps provider and passes every operation through unchanged except the
 * update check, whose result it narrows with a MapVersionChecker. When the delegate reports
 * updates, the wrapping listener asks the checker whether the application version required by the
 * update is compatible, and reports an update as possible only if both hold.
 */
package com.fenlerix.android.icoyote.services.offlineMaps;

import com.fenlerix.coyote.commons.Version;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.MapVersionChecker;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.provider.CancelUpdateMapsListener;
import com.fenlerix.coyote.services.offlineMaps.provider.CheckForUpdatesListener;
import com.fenlerix.coyote.services.offlineMaps.provider.DownloadOperationListener;
import com.fenlerix.coyote.services.offlineMaps.provider.GetAvailablePackageListener;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;
import com.fenlerix.coyote.services.offlineMaps.provider.UninstallMapPackageListener;

public class FilteredOfflineMapsProvider implements OfflineMapsProvider {

    private OfflineMapsProvider delegate;
    private MapVersionChecker versionChecker;

    public FilteredOfflineMapsProvider(OfflineMapsProvider delegate, MapVersionChecker versionChecker) {
        this.delegate = delegate;
        this.versionChecker = versionChecker;
    }

    @Override
    public void getAvailablePackages(final GetAvailablePackageListener listener) {
        // The caller's listener is passed as is, so available packages are not filtered by version
        // here.
        delegate.getAvailablePackages(listener);
    }

    @Override
    public void uninstallPackage(MapPackage mp, UninstallMapPackageListener listener) {
        delegate.uninstallPackage(mp, listener);
    }

    @Override
    public void downloadPackage(MapPackage mapPackage, DownloadOperationListener listener) {
        delegate.downloadPackage(mapPackage, listener);
    }

    @Override
    public void cancelOperations() {
        delegate.cancelOperations();
    }

    @Override
    public void cancelMapUpdates(CancelUpdateMapsListener listener) {
        delegate.cancelMapUpdates(listener);
    }

    @Override
    public void checkForUpdates(final CheckForUpdatesListener listener) {
        // check update availability
        this.delegate.checkForUpdates(new CheckForUpdatesListener() {
            @Override
            public void onError(OfflineMapsServiceError error) {
                // Errors from the delegate reach the caller unchanged, with no version check.
                listener.onError(error);
            }

            @Override
            public void onUpdatesChecked(boolean updatesAvailable, String newVersion, String requiredApplicationVersion) {

                // Because of the short-circuit, the required version is neither parsed nor checked
                // when no updates are reported. Example: updates available but a rejected required
                // version gives false, while newVersion and requiredApplicationVersion still reach
                // the caller unchanged.
                boolean updatePossible = updatesAvailable && versionChecker.isCompatible(Version.parse(requiredApplicationVersion));
                listener.onUpdatesChecked(updatePossible, newVersion, requiredApplicationVersion);
            }
        });
    }

    @Override
    public void updateInstalledMaps(DownloadOperationListener listener) {
        delegate.updateInstalledMaps(listener);
    }
}
