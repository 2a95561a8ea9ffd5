/*
 * Drives HERE's MapLoader for offline maps: listing available packages, installing, uninstalling,
 * updating installed data and checking for updates. Each request stores the caller's listener in a
 * per-kind field, records the operation type, then starts the MapLoader call. MapLoader later
 * calls back into this object, which takes and clears the matching listener before reporting
 * success or a mapped service error. A MapLoader call that returns false is reported at once as
 * OPERATION_BUSY. The package listing refuses to start while any listener is pending, and retries
 * once when MapLoader answers busy.
 */
package com.fenlerix.android.icoyote.services.offlineMaps;

import com.fenlerix.coyote.commons.MemorySize;
import com.fenlerix.coyote.services.offlineMaps.MapPackage;
import com.fenlerix.coyote.services.offlineMaps.MapPackageHelper;
import com.fenlerix.coyote.services.offlineMaps.OfflineMapsServiceError;
import com.fenlerix.coyote.services.offlineMaps.provider.CheckForUpdatesListener;
import com.fenlerix.coyote.services.offlineMaps.provider.DownloadOperationListener;
import com.fenlerix.coyote.services.offlineMaps.provider.GetAvailablePackageListener;
import com.fenlerix.coyote.services.offlineMaps.provider.OfflineMapsProvider;
import com.fenlerix.coyote.services.offlineMaps.provider.UninstallMapPackageListener;
import com.here.android.mpa.odml.MapLoader;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HereOfflineMapsProvider implements OfflineMapsProvider, MapLoader.Listener {
    /**
     * Shared by all instances and filled once in the static block; codes with no entry become
     * UNEXPECTED_ERROR in toServiceError.
     */
    private static Map<com.here.android.mpa.odml.MapLoader.ResultCode, OfflineMapsServiceError> errorMapping;

    private Logger logger = LoggerFactory.getLogger(HereOfflineMapsProvider.class);
    /**
     * Set lazily by getMapLoader, which also adds this object as its listener only when the field
     * is first filled.
     */
    private MapLoader mapLoader;

    // States.
    private GetAvailablePackageListener packagesListener;
    /**
     * Installs and data updates share this field, so both of their completion callbacks consume
     * it; a non-null value means a result is still awaited.
     */
    private DownloadOperationListener downloadListener;
    private UninstallMapPackageListener uninstallListener;
    private CheckForUpdatesListener updateListener;
    /**
     * Never reset on completion, so it holds the most recently started operation, which
     * cancelDownload and the busy message read.
     */
    private OperationType operationType;

    // If we encounter OPERATION_BUSY error code, we call get map package again and send it to output listener
    private boolean retryPending = true;

    /**
     * Kinds of request, recorded in operationType.
     */
    enum OperationType {
        GET_AVAILABLE_PACKAGES,
        DOWNLOAD_MAP_PACKAGE,
        UNINSTALL_MAP_PACKAGE,
        UPDATE_INSTALLED_MAPS,
        CHECK_FOR_UPDATE
    }

    /**
     * Every operation goes through here, so the loader is fetched and this listener attached on
     * first use instead of at construction.
     */
    private MapLoader getMapLoader() {
        if (mapLoader == null) {
            mapLoader = MapLoader.getInstance();
            mapLoader.addListener(this);
        }

        return mapLoader;
    }

    /**
     * Retrieve the root map package
     */
    @Override
    public final void getAvailablePackages(GetAvailablePackageListener listener) {
        logger.debug("here getAvailable package");
        final MapLoader loader = getMapLoader();

        // Any pending listener means a callback is still awaited, so this request is rejected,
        // naming the last recorded operation type.
        if (packagesListener != null || downloadListener != null || uninstallListener != null || updateListener != null) {
            throw new IllegalStateException("An operation is already in progress : " + operationType);
        }

        // Stored before the call because the result arrives in onGetMapPackagesComplete.
        packagesListener = listener;
        operationType = OperationType.GET_AVAILABLE_PACKAGES;

        // False means MapLoader did not start the request. The listener is cleared so later
        // requests pass the check, and the caller gets OPERATION_BUSY synchronously.
        if (!loader.getMapPackages()) {
            packagesListener = null;
            listener.onError(OfflineMapsServiceError.OPERATION_BUSY);
        }
    }

    @Override
    public final void downloadMapPackage(MapPackage mapPackage, DownloadOperationListener listener) {
        final MapLoader loader = getMapLoader();

        // The listener stays set even if the call below returns false, so it remains the target of
        // later progress, size and completion callbacks.
        downloadListener = listener;
        operationType = OperationType.DOWNLOAD_MAP_PACKAGE;
        // One package is installed by passing its id in a one-element list.
        if (!loader.installMapPackages(Collections.singletonList(mapPackage.getId()))) {
            listener.onError(OfflineMapsServiceError.OPERATION_BUSY);
        }
    }

    @Override
    public final void uninstallMapPackage(MapPackage mapPackage, UninstallMapPackageListener listener) {
        final MapLoader loader = getMapLoader();

        uninstallListener = listener;
        operationType = OperationType.UNINSTALL_MAP_PACKAGE;
        // The result arrives in onUninstallMapPackagesComplete, which clears uninstallListener.
        if (!loader.uninstallMapPackages(Collections.singletonList(mapPackage.getId()))) {
            listener.onError(OfflineMapsServiceError.OPERATION_BUSY);
        }
    }

    @Override
    public final void updateInstalledMaps(DownloadOperationListener listener) {
        final MapLoader loader = getMapLoader();

        // Sharing downloadListener with installs means progress and size events during a data
        // update reach this listener; onPerformMapDataUpdateComplete releases it.
        downloadListener = listener;
        operationType = OperationType.UPDATE_INSTALLED_MAPS;
        if (!loader.performMapDataUpdate()) {
            listener.onError(OfflineMapsServiceError.OPERATION_BUSY);
        }
    }

    @Override
    public final void cancelDownload() {
        // Only the last started operation type is checked, and completion does not reset it, so a
        // cancel after a finished download still reaches MapLoader.
        if (operationType != OperationType.DOWNLOAD_MAP_PACKAGE) {
            throw new IllegalStateException("Trying to cancel download in state " + operationType);
        }

        // Any outcome of the cancel comes back through MapLoader callbacks, not from this method.
        getMapLoader().cancelCurrentOperation();
    }

    @Override
    public final void checkForUpdates(CheckForUpdatesListener listener) {
        final MapLoader loader = getMapLoader();

        // The result comes back in onCheckForUpdateComplete, which clears this field.
        updateListener = listener;
        operationType = OperationType.CHECK_FOR_UPDATE;
        if (!loader.checkForMapDataUpdate()) {
            listener.onError(OfflineMapsServiceError.OPERATION_BUSY);
        }
    }

    @Override
    public void onProgress(int progress) {
        // Progress is forwarded only while a download or update listener is set; otherwise it is
        // dropped.
        if(downloadListener != null) {
            downloadListener.onProgress(progress);
        }
    }

    @Override
    public void onInstallationSize(long diskSize, long downloadSize) {
        // MapLoader gives disk size then download size, but the listener receives download size
        // first, then disk size.
        final MemorySize downloadMemorySize = MemorySize.of(downloadSize);
        logger.debug("onInstallationSize : disk {}, download {}", MemorySize.of(diskSize), downloadMemorySize);
        if(downloadListener != null) {
            downloadListener.onInstallationSize(downloadMemorySize, MemorySize.of(diskSize));
        }
    }

    @Override
    public void onGetMapPackagesComplete(final com.here.android.mpa.odml.MapPackage rootMapPackage, final com.here.android.mpa.odml.MapLoader.ResultCode resultCode) {
        logger.debug("onGetMapPackagesComplete");
        // A completion with no pending listing request is ignored.
        if (packagesListener == null) {
            return;
        }

        final GetAvailablePackageListener listener = packagesListener;
        // Cleared before notifying so that the retry below, or a request started from inside the
        // callback, passes the in-progress check.
        packagesListener = null;

        if (resultCode == com.here.android.mpa.odml.MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            logger.debug("MapPackage found, send to listener");
            HereMapPackage hereMapPackage = new HereMapPackage(rootMapPackage, null);
            // A success re-arms the one-time busy retry for future requests.
            this.retryPending = true;
            // This lookup only feeds a debug log and does not change what the listener receives.
            MapPackage mapPackage = MapPackageHelper.findById(hereMapPackage, 1200);
            if (mapPackage != null) {
                logger.debug("France size : "+mapPackage.getSize());
            }
            listener.onPackageAvailable(hereMapPackage);
        } else {
            logger.debug("error during getMapPackage: "+toServiceError(resultCode));
            // The first OPERATION_BUSY re-submits the same listener once with the flag dropped to
            // false. If the retry's callback is busy again, the else branch reports OPERATION_BUSY
            // and re-arms the flag. If the retry is refused synchronously, getAvailablePackages
            // reports the error and the flag stays false.
            if (this.retryPending && resultCode == com.here.android.mpa.odml.MapLoader.ResultCode.OPERATION_BUSY) {
                this.retryPending = false;
                this.getAvailablePackages(listener);
            } else {
                // Any other failure, or a repeated busy, reports the mapped error and re-arms the
                // retry.
                this.retryPending = true;
                listener.onError(toServiceError(resultCode));
            }
        }
    }

    /**
     * This callback is invoked only when query for any updates in map data completes.
     *
     * @param hasUpdate          true if there are updates to the Map Package, false otherwise
     * @param currentMapVersion  is the version of the currently installed Map
     * @param newMapVersion      is version of new Map, if updates are available.
     * @param mapLoaderResultCode represents the error code.
     */
    @Override
    public void onCheckForUpdateComplete(boolean hasUpdate, String currentMapVersion, String newMapVersion, MapLoader.ResultCode mapLoaderResultCode) {
        logger.debug("onCheckForUpdateComplete : hasUpdate {}, currentMapVersion {}, newMapVersion {}, resultCode {}", hasUpdate, currentMapVersion, newMapVersion, mapLoaderResultCode);

        // Ignored when no update check is pending.
        if (updateListener == null) {
            return;
        }

        final CheckForUpdatesListener listener = updateListener;
        // Cleared before notifying, so a check started from inside the callback keeps its own
        // listener.
        updateListener = null;

        // Version strings reach the caller only on success; on failure only the mapped error is
        // passed on.
        if (mapLoaderResultCode == com.here.android.mpa.odml.MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            listener.onUpdateChecked(hasUpdate, currentMapVersion, newMapVersion);
        } else {
            listener.onError(toServiceError(mapLoaderResultCode));
        }
    }

    /**
     * This is called when processing for performMapDataUpdate() completes.
     */
    @Override
    public void onPerformMapDataUpdateComplete(com.here.android.mpa.odml.MapPackage mapPackage, MapLoader.ResultCode mapLoaderResultCode) {
        logger.debug("onPerformMapDataUpdateComplete : mapPackage {}, resultCode {}", mapPackage, mapLoaderResultCode);

        // Ignored when no download or update listener is pending.
        if (downloadListener == null) {
            return;
        }

        final DownloadOperationListener listener = downloadListener;
        // Cleared before notifying, so an operation started from the callback keeps its new
        // listener.
        downloadListener = null;

        if(mapLoaderResultCode == com.here.android.mpa.odml.MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            listener.onComplete();
        } else {
            listener.onError(toServiceError(mapLoaderResultCode));
        }
    }

    /**
     * This is called when processing for installMapPackages() completes.
     */
    @Override
    public void onInstallMapPackagesComplete(com.here.android.mpa.odml.MapPackage mapPackage, MapLoader.ResultCode mapLoaderResultCode) {
        // Consumes the shared download listener; the package argument is not used.
        if (downloadListener == null) {
            return;
        }

        final DownloadOperationListener listener = downloadListener;
        downloadListener = null;

        if (mapLoaderResultCode == com.here.android.mpa.odml.MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            listener.onComplete();
        } else {
            listener.onError(toServiceError(mapLoaderResultCode));
        }
    }

    /**
     * This is called when processing for uninstallMapPackages() completes.
     */
    @Override
    public void onUninstallMapPackagesComplete(com.here.android.mpa.odml.MapPackage mapPackage, MapLoader.ResultCode mapLoaderResultCode) {
        // Ignored when no uninstall is pending; the package argument is not used.
        if (uninstallListener == null) {
            return;
        }

        // Cleared before the outcome is reported, so a new uninstall can start from the callback.
        final UninstallMapPackageListener listener = uninstallListener;
        uninstallListener = null;

        if (mapLoaderResultCode == com.here.android.mpa.odml.MapLoader.ResultCode.OPERATION_SUCCESSFUL) {
            listener.onComplete();
        } else {
            listener.onError(toServiceError(mapLoaderResultCode));
        }
    }

    /**
     * Codes missing from the table, and a null code, become UNEXPECTED_ERROR.
     */
    private static OfflineMapsServiceError toServiceError(com.here.android.mpa.odml.MapLoader.ResultCode mapLoaderResultCode) {
        OfflineMapsServiceError serviceError = errorMapping.get(mapLoaderResultCode);

        if (serviceError == null) {
            serviceError = OfflineMapsServiceError.UNEXPECTED_ERROR;
        }

        return serviceError;
    }

    static {
        // Maps each listed HERE code to the service error of the same name. OPERATION_SUCCESSFUL
        // has no entry because only failure codes are converted.
        errorMapping = new HashMap<>();
        errorMapping.put(com.here.android.mpa.odml.MapLoader.ResultCode.INVALID_PARAMETERS, OfflineMapsServiceError.INVALID_PARAMETERS);
        errorMapping.put(com.here.android.mpa.odml.MapLoader.ResultCode.NO_CONNECTIVITY, OfflineMapsServiceError.NO_CONNECTIVITY);
        errorMapping.put(com.here.android.mpa.odml.MapLoader.ResultCode.NO_UPDATE_TO_PERFORM, OfflineMapsServiceError.NO_UPDATE_TO_PERFORM);
        errorMapping.put(com.here.android.mpa.odml.MapLoader.ResultCode.NOT_ENOUGH_DISK_SPACE, OfflineMapsServiceError.NOT_ENOUGH_DISK_SPACE);
        errorMapping.put(com.here.android.mpa.odml.MapLoader.ResultCode.OPERATION_CANCELLED, OfflineMapsServiceError.OPERATION_CANCELLED);
        errorMapping.put(com.here.android.mpa.odml.MapLoader.ResultCode.SERVER_NOT_RESPONDING, OfflineMapsServiceError.SERVER_NOT_RESPONDING);
        errorMapping.put(com.here.android.mpa.odml.MapLoader.ResultCode.UNEXPECTED_ERROR, OfflineMapsServiceError.UNEXPECTED_ERROR);
        errorMapping.put(com.here.android.mpa.odml.MapLoader.ResultCode.FATAL_ERROR, OfflineMapsServiceError.FATAL_ERROR);
        errorMapping.put(com.here.android.mpa.odml.MapLoader.ResultCode.OPERATION_BUSY, OfflineMapsServiceError.OPERATION_BUSY);
        errorMapping.put(com.here.android.mpa.odml.MapLoader.ResultCode.OPERATION_NOT_ALLOWED, OfflineMapsServiceError.OPERATION_NOT_ALLOWED);
    }
}
