/*
 * Wraps another OfflineMapsProvider and forwards every operation to it. For calls that report back
 * through a listener, it hands the delegate a new anonymous listener that relays each callback,
 * with the same arguments, to the caller's listener. cancelMapUpdates instead passes the caller's
 * listener straight through, and cancelOperations takes no listener. The relays add no behaviour
 * of their own, so every result still comes from the delegate. Each relay runs on whatever thread
 * the delegate calls it from.
 */
package com.fenlerix.android.icoyote.services.tracking;

import androidx.annotation.NonNull;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.provider.CancelUpdateMapsListener;
import com.fenlerix.coyote.services.offlineMaps.provider.CheckForUpdatesListener;
import com.fenlerix.coyote.services.offlineMaps.provider.DownloadOperationListener;
import com.fenlerix.coyote.services.offlineMaps.provider.GetAvailablePackageListener;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;
import com.fenlerix.coyote.services.offlineMaps.provider.UninstallMapPackageListener;

public class TrackingOfflineMapsProvider implements OfflineMapsProvider {

    /**
     * Receives every forwarded call. The constructor marks it non-null.
     */
    private OfflineMapsProvider delegate;

    public TrackingOfflineMapsProvider(@NonNull OfflineMapsProvider delegate) {
        this.delegate = delegate;
    }

    @Override
    public void getAvailablePackages(final GetAvailablePackageListener listener) {
        // Both the package-available and error callbacks are relayed. The caller's listener sees
        // each package exactly as the delegate reported it.
        this.delegate.getAvailablePackages(new GetAvailablePackageListener() {
            @Override
            public void onError(OfflineMapsServiceError error) {
                listener.onError(error);
            }

            @Override
            public void onPackageAvailable(MapPackage data) {
                listener.onPackageAvailable(data);
            }
        });
    }

    @Override
    public void uninstallPackage(MapPackage data, final UninstallMapPackageListener listener) {
        // The package is passed to the delegate unchanged, and both uninstall success and failure
        // reach the caller.
        this.delegate.uninstallPackage(data, new UninstallMapPackageListener() {
            @Override
            public void onError(OfflineMapsServiceError error) {
                listener.onError(error);
            }

            @Override
            public void onUninstalled() {
                listener.onUninstalled();
            }
        });
    }

    @Override
    public void downloadPackage(MapPackage data, final DownloadOperationListener listener) {
        // Progress arrives in two forms, transmitted and total sizes and a percentage. Both are
        // relayed, along with completion and error.
        this.delegate.downloadPackage(data, new DownloadOperationListener() {
            @Override
            public void onError(OfflineMapsServiceError message) {
                listener.onError(message);
            }

            @Override
            public void onProgress(MemorySize transmitted, MemorySize total) {
                listener.onProgress(transmitted, total);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onPercentChanged(int percent) {
                listener.onPercentChanged(percent);
            }
        });
    }

    @Override
    public void cancelOperations() {
        // Forwarded directly, with no callback to relay.
        this.delegate.cancelOperations();
    }

    @Override
    public void cancelMapUpdates(CancelUpdateMapsListener listener) {
        // This listener is not wrapped, so the delegate calls it directly.
        this.delegate.cancelMapUpdates(listener);
    }

    @Override
    public void checkForUpdates(final CheckForUpdatesListener listener) {
        // The update flag and the two version strings reach the caller unchanged.
        this.delegate.checkForUpdates(new CheckForUpdatesListener() {
            @Override
            public void onError(OfflineMapsServiceError error) {
                listener.onError(error);
            }

            @Override
            public void onUpdatesChecked(boolean updateNeeded, String currentVersion, String currentVersionRelease) {
                listener.onUpdatesChecked(updateNeeded, currentVersion, currentVersionRelease);
            }
        });
    }

    @Override
    public void updateInstalledMaps(final DownloadOperationListener listener) {
        // Uses the same four-callback relay as downloadPackage, but has no package argument.
        this.delegate.updateInstalledMaps(new DownloadOperationListener() {
            @Override
            public void onError(OfflineMapsServiceError message) {
                listener.onError(message);
            }

            @Override
            public void onProgress(MemorySize transmitted, MemorySize total) {
                listener.onProgress(transmitted, total);
            }

            @Override
            public void onComplete() {
                listener.onComplete();
            }

            @Override
            public void onPercentChanged(int percent) {
                listener.onPercentChanged(percent);
            }
        });
    }
}
